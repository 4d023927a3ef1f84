/*
 * Holds one order id, kept as text, with a plain getter.
 */
package com.obmetia.architect.bean;

/**
 * Description:创建订单
 */
public class CreateOrderBean {

    public String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
