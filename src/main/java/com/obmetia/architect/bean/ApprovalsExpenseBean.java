/*
 * Holds an expense approval page: four int counts by approval state, and a wrapper whose list
 * holds each claim's id, name, money, remark, apply time, status, image list and project name.
 * Status is the only field with a setter.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:报销审批列表, with the counts of each approval state
 */
public class ApprovalsExpenseBean {

    /**
     * The counts read 0 when not set. Nothing here checks that the three state counts add up to
     * total_num.
     */
    public int total_num;
    public int reviewing_num;
    public int approved_num;
    public int rejected_num;
    public ReimbursementsBean reimbursements;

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

    public ReimbursementsBean getReimbursements() {
        return reimbursements;
    }

    public static class ReimbursementsBean {

        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            public int id;
            public String name;
            /**
             * Money is kept as text, not a number. DecimalUtils works on amounts in this form.
             */
            public String money;
            public String remark;
            public String applied_at;
            public String status;
            /**
             * Each image is a string. The list stays null until assigned.
             */
            public List<String> images;
            public ProjectBean project;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getRemark() {
                return remark;
            }

            public String getApplied_at() {
                return applied_at;
            }

            public String getStatus() {
                return status;
            }

            public List<String> getImages() {
                return images;
            }

            public ProjectBean getProject() {
                return project;
            }

            /**
             * Stores the given text as it is, with no check on its value.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public static class ProjectBean {

                public String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
