/*
 * Holds a list of expense claims. Each has a name, money, remark, apply time, status, image list
 * and project name. Unlike the rows in ApprovalsExpenseBean, these have no id and no setter.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:报销列表
 */
public class ExpenseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String name;
        /**
         * Money is text, so any arithmetic or formatting has to parse it first, as DecimalUtils
         * does.
         */
        public String money;
        public String remark;
        public String applied_at;
        public String status;
        /**
         * Each image is a string. The list is null until assigned.
         */
        public List<String> images;
        public ProjectBean project;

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

        public static class ProjectBean {

            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
