/*
 * Holds a purchase approval page: four int counts by state, and a wrapper whose list holds each
 * quotation's id, total, purchase time, status and project name. Status is the only field with a
 * setter.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:采购审批列表, with the counts of each approval state
 */
public class ApprovalsPurchasesBean {

    /**
     * The counts read 0 when unset, and no sum is checked.
     */
    public int total_num;
    public int reviewing_num;
    public int approved_num;
    public int rejected_num;
    public QuotationsBean quotations;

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

    public QuotationsBean getQuotations() {
        return quotations;
    }

    public static class QuotationsBean {

        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            public int id;
            /**
             * The total is kept as text, the form DecimalUtils takes.
             */
            public String total;
            public String purchased_at;
            public String status;
            public ProjectBean project;

            public int getId() {
                return id;
            }

            public String getTotal() {
                return total;
            }

            public String getPurchased_at() {
                return purchased_at;
            }

            public String getStatus() {
                return status;
            }

            public ProjectBean getProject() {
                return project;
            }

            /**
             * Sets the status text as given, with no validation.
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
