/*
 * Carries a single result string, read through getResult and null until set.
 */
package com.obmetia.architect.bean;

/**
 * Description:支付
 */
public class PayOrderBean {

    public String result;

    public String getResult() {
        return result;
    }
}
