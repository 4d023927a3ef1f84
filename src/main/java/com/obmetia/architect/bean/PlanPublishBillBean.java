package com.obmetia.architect.bean;

/**
 * Product id with its quantity and price, sent when a plan is published.
 */
public class PlanPublishBillBean {

    public int id;
    public String num;
    public String price;

    public PlanPublishBillBean(int id, String num, String price) {
        this.id = id;
        this.num = num;
        this.price = price;
    }
}
