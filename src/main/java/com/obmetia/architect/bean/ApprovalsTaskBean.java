/*
 * Holds a task approval page: four int counts by state, and a wrapper whose list holds each task's
 * id, number, name, content, notice, publish time, two status texts, and nested project,
 * construction and user parts. Only status and confirm_status have setters, so these two are the
 * only fields a caller can change through a method. Every field is still public.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:任务审批列表, with the counts of each approval state
 */
public class ApprovalsTaskBean {

    /**
     * The counts read 0 when unset. Nothing checks that the states add up to total_num.
     */
    public int total_num;
    public int reviewing_num;
    public int approved_num;
    public int rejected_num;
    public TasksBean tasks;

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

    public TasksBean getTasks() {
        return tasks;
    }

    public static class TasksBean {

        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            public int id;
            /**
             * The task number is text, unlike the int id.
             */
            public String no;
            public String name;
            public String content;
            public String notice;
            public String published_at;
            /**
             * status and confirm_status are separate texts, and each has its own setter. Changing
             * one leaves the other as it was.
             */
            public String status;
            public String confirm_status;
            public ProjectBean project;
            public ConstructionBean construction;
            public UserBean user;

            public int getId() {
                return id;
            }

            public String getNo() {
                return no;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getNotice() {
                return notice;
            }

            public String getPublished_at() {
                return published_at;
            }

            public String getStatus() {
                return status;
            }

            public String getConfirm_status() {
                return confirm_status;
            }

            public ProjectBean getProject() {
                return project;
            }

            public ConstructionBean getConstruction() {
                return construction;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * Stores the given text with no check.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Stores the given confirm text with no check. It does not touch status.
             */
            public void setConfirm_status(String confirm_status) {
                this.confirm_status = confirm_status;
            }

            /**
             * Separate from the like-named nested classes in the other beans. The nested parts
             * stay null until assigned.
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

            /**
             * Carries only a name, with no id.
             */
            public static class UserBean {

                public String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
