/*
 * Holds a material approval page: four int counts by state, and a wrapper whose list holds each
 * record's id, generation time, status, and nested project, construction, task and user parts.
 * Status is the only field with a setter, and every getter returns its field unchanged.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:领料审批列表, with the counts of each approval state
 */
public class ApprovalsMaterialBean {

    /**
     * Each count reads 0 when unset. Nothing ties reviewing, approved and rejected to total_num.
     */
    public int total_num;
    public int reviewing_num;
    public int approved_num;
    public int rejected_num;
    /**
     * Null until assigned, so getReceives and then getData can each return null.
     */
    public ReceivesBean receives;

    public int getTotal_num() {
        return total_num;
    }

    public int getReviewing_num() {
        return reviewing_num;
    }

    public int getApproved_num() {
        return approved_num;
    }

    public int getRejected_num() {
        return rejected_num;
    }

    public ReceivesBean getReceives() {
        return receives;
    }

    public static class ReceivesBean {

        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            public int id;
            /**
             * The generation time is kept as text and is not parsed here.
             */
            public String generated_at;
            public String status;
            /**
             * The nested parts stay null until assigned.
             */
            public ProjectBean project;
            public ConstructionBean construction;
            public TaskBean task;
            public UserBean user;

            public int getId() {
                return id;
            }

            public String getGenerated_at() {
                return generated_at;
            }

            public String getStatus() {
                return status;
            }

            public ProjectBean getProject() {
                return project;
            }

            public ConstructionBean getConstruction() {
                return construction;
            }

            public TaskBean getTask() {
                return task;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * Overwrites the status with the given text. Nothing checks it against known states.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * These nested classes have the same fields as those in AppliancesBean.DataBean, but
             * they are separate types, so one can't be passed where the other is expected.
             */
            public static class ProjectBean {

                public int id;
                public String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            public static class ConstructionBean {

                public int id;
                public String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            public static class TaskBean {

                public String name;
                public String no;

                public String getName() {
                    return name;
                }

                public String getNo() {
                    return no;
                }
            }

            public static class UserBean {

                public String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
