package com.obmetia.architect.bean;

/**
 * Member id sent with a task.
 */
public class TaskMemberBean {

    public int id;

    public TaskMemberBean(int id) {
        this.id = id;
    }
}
