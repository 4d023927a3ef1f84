/*
 * Holds a list of record rows, each with id, status, an int output_num, created_at and nested
 * project, construction, task and user objects. setStatus and setOutput_num are the only setters,
 * so status and output_num are the only row values changed through this API after the row is
 * built. The nested objects are read through getters only.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:领用和退还记录
 */
public class WarehouseRecordBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String status;
        /**
         * output_num is an int, so an absent value reads as 0.
         */
        public int output_num;
        public String created_at;
        public ProjectBean project;
        public ConstructionBean construction;
        public TaskBean task;
        public UserBean user;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public int getOutput_num() {
            return output_num;
        }

        public String getCreated_at() {
            return created_at;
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

        public void setStatus(String status) {
            this.status = status;
        }

        public void setOutput_num(int output_num) {
            this.output_num = output_num;
        }

        /**
         * The four nested types shadow any top-level type of the same name inside DataBean.
         * project and construction keep id and name, task keeps name and no, and user keeps only a
         * name.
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
