/*
 * Holds a list of plan rows, each with an id, plan_type, published_at, a quotations_count and
 * nested project and user objects that carry only a name. A missing nested object makes getProject
 * or getUser return null, so a caller chaining getProject().getName() must check for null first.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:材料工具计划列表
 */
public class MaterialAndToolBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String plan_type;
        public String published_at;
        public int quotations_count;
        public ProjectBean project;
        public UserBean user;

        public int getId() {
            return id;
        }

        public String getPlan_type() {
            return plan_type;
        }

        public String getPublished_at() {
            return published_at;
        }

        public int getQuotations_count() {
            return quotations_count;
        }

        public ProjectBean getProject() {
            return project;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * These nested ProjectBean and UserBean types are separate from the top-level ProjectBean
         * and keep only name.
         */
        public static class ProjectBean {

            public String name;

            public String getName() {
                return name;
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
