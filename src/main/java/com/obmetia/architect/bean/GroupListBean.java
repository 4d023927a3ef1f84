/*
 * Holds a list of group rows. Each row has an id, a name, a project name, a creator, a creation
 * time and a delete flag. Every field is public, and every getter returns its field unchanged.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:班组列表
 */
public class GroupListBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;
        /**
         * The project appears only by name here, not as a nested object as in GroupDetailBean.
         */
        public String project_name;
        public String creator;
        public String created_at;
        /**
         * Reads false when unset. Its getter is named isIs_delete.
         */
        public boolean is_delete;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getCreator() {
            return creator;
        }

        public String getCreated_at() {
            return created_at;
        }

        public boolean isIs_delete() {
            return is_delete;
        }
    }
}
