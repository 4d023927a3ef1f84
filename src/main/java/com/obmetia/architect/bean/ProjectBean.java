/*
 * Holds a project's id and name, read through getters, with no setters.
 */
package com.obmetia.architect.bean;

/**
 * Description:项目
 */
public class ProjectBean {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
