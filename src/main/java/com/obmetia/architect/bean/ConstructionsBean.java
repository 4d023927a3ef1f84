/*
 * Holds a list of construction records. Each has an id, name, content, notice, publish time,
 * status, two boolean flags, a project with id and name, and a user with id and name. Every field
 * is public, and every getter returns its field unchanged.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:施工列表
 */
public class ConstructionsBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;
        public String content;
        public String notice;
        /**
         * The publish time is plain text and is not parsed here.
         */
        public String publish_at;
        public String status;
        /**
         * Both flags read false when unset. Their getters are named isIs_leader and isIs_delete.
         */
        public boolean is_leader;
        public boolean is_delete;
        /**
         * The nested parts stay null until assigned.
         */
        public ProjectBean project;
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

        public String getNotice() {
            return notice;
        }

        public String getPublish_at() {
            return publish_at;
        }

        public String getStatus() {
            return status;
        }

        public boolean isIs_leader() {
            return is_leader;
        }

        public boolean isIs_delete() {
            return is_delete;
        }

        public ProjectBean getProject() {
            return project;
        }

        public UserBean getUser() {
            return user;
        }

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

        /**
         * This UserBean carries an id as well as a name, unlike the UserBean classes in the
         * approval beans.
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
