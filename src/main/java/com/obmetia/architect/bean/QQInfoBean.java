/*
 * Holds an openid string, read through getOpenid and null until set.
 */
package com.obmetia.architect.bean;

public class QQInfoBean {

    public String openid;

    public String getOpenid() {
        return openid;
    }
}
