/*
 * Holds one text value, str, which its getter returns unchanged.
 */
package com.obmetia.architect.bean;

/**
 * Description:支付宝授权信息
 */
public class AuthBean {

    public String str;

    public String getStr() {
        return str;
    }
}
