/*
 * Holds a list of task rows. Each row carries the task's id, no, name, content, notice,
 * published_at and status, an appliances_count, the is_leader and is_operate flags, nested
 * project, construction and user objects, and its members as MembersBean entries. The shape
 * follows TaskDetailBean but adds id and leaves out score, confirm_status, materials and tools.
 * Its nested project and construction also carry an id.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:任务列表
 */
public class TaskListBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String no;
        public String name;
        public String content;
        public String notice;
        public String published_at;
        public String status;
        /**
         * appliances_count is an int, so a row with no count reads as 0.
         */
        public int appliances_count;
        public boolean is_leader;
        public boolean is_operate;
        public ProjectBean project;
        public ConstructionBean construction;
        public UserBean user;
        /**
         * members stays null when absent, so iterating it without a check throws
         * NullPointerException.
         */
        public List<MembersBean> members;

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

        public int getAppliances_count() {
            return appliances_count;
        }

        public boolean isIs_leader() {
            return is_leader;
        }

        public boolean isIs_operate() {
            return is_operate;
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

        public List<MembersBean> getMembers() {
            return members;
        }

        /**
         * Within DataBean this ProjectBean shadows the top-level ProjectBean, although both keep
         * an id and a name.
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

        public static class UserBean {

            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
