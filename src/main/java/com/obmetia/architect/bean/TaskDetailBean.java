/*
 * Holds one task's full detail: strings such as no, name and status, the integer score and
 * appliances_count, and the is_leader and is_operate flags. It also holds the project, the
 * construction and the publishing user, along with the member, material and tool lists. Every
 * value is public and read through getters, with no setters. Members reuse the Parcelable
 * MembersBean, while materials and tools share the MaterialsBean type.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:任务详情
 */
public class TaskDetailBean {

    public String no;
    public String name;
    public String content;
    public String notice;
    public String published_at;
    public String status;
    public String confirm_status;
    /**
     * score and appliances_count are ints, so a missing value reads as 0 rather than null and
     * cannot be told apart from a real zero.
     */
    public int score;
    public int appliances_count;
    public boolean is_leader;
    public boolean is_operate;
    public ProjectBean project;
    public ConstructionBean construction;
    public UserBean user;
    public List<MembersBean> members;
    public List<MaterialsBean> materials;
    public List<MaterialsBean> tools;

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

    public String getConfirm_status() {
        return confirm_status;
    }

    public int getScore() {
        return score;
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

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public List<MaterialsBean> getTools() {
        return tools;
    }

    /**
     * This ProjectBean shadows the top-level ProjectBean inside this class and, like
     * ConstructionBean and UserBean below, keeps only a name.
     */
    public static class ProjectBean {

        public String name;

        public String getName() {
            return name;
        }
    }

    public static class ConstructionBean {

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
