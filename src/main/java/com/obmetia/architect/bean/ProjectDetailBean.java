/*
 * Holds one project's name, content, published_at and status, the publishing user and its list of
 * SubprojectsBean entries. Every field is public and has a getter, and none has a setter.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:项目详情
 */
public class ProjectDetailBean {

    public String name;
    public String content;
    public String published_at;
    public String status;
    public UserBean user;
    public List<SubprojectsBean> subprojects;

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

    public UserBean getUser() {
        return user;
    }

    public List<SubprojectsBean> getSubprojects() {
        return subprojects;
    }

    /**
     * This nested UserBean keeps only id and name and is separate from the other UserBean types in
     * this package.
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
