package com.obmetia.architect.bean;

/**
 * Material or tool id with its quantity, sent with a task.
 */
public class StepPublishBillBean {

    public int id;
    public String num;

    public StepPublishBillBean(int id, String num) {
        this.id = id;
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
