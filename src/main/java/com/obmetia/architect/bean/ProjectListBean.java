/*
 * Holds a list of project rows, each with id, name, content, published_at, status, an is_delete
 * flag and the publishing user. The getters return the fields unchanged and there is no setter,
 * though the fields themselves stay public.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:项目列表
 */
public class ProjectListBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;
        public String content;
        public String published_at;
        public String status;
        public boolean is_delete;
        public UserBean user;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPublished_at() {
            return published_at;
        }

        public String getStatus() {
            return status;
        }

        public boolean isIs_delete() {
            return is_delete;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * This UserBean keeps only id and name and is separate from ProjectDetailBean.UserBean,
         * even though both have the same shape.
         */
        public static class UserBean {

            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
