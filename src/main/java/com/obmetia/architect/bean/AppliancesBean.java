/*
 * Holds a list of appliance records. Each record has an id, a generation time, a status, a return
 * count, and nested project, construction, task and user parts. Every field is public, and every
 * getter returns its field unchanged.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:领用器具列表
 */
public class AppliancesBean {

    /**
     * Stays null until assigned, and getData then returns null.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        /**
         * The time is plain text. Nothing here parses it into a date.
         */
        public String generated_at;
        public String status;
        /**
         * An int that reads 0 when never set.
         */
        public int return_num;
        /**
         * The nested parts stay null until assigned. Their classes are separate from the
         * like-named classes in other beans, even where the fields match.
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

        public int getReturn_num() {
            return return_num;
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
