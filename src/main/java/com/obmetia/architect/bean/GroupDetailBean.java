/*
 * Holds a group's name, its project's id and name, and a list of MembersBean entries. Each value
 * stays null or 0 until assigned.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:班组详情
 */
public class GroupDetailBean {

    public String name;
    public ProjectBean project;
    public List<MembersBean> members;

    public String getName() {
        return name;
    }

    public ProjectBean getProject() {
        return project;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    /**
     * A separate class from the like-named ProjectBean classes in the other beans.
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
}
