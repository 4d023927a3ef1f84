/*
 * Holds a user's id plus name, mobile, avatar and token strings. token is a public field with a
 * getter and no setter, and it stays null if it is never filled in.
 */
package com.obmetia.architect.bean;

/**
 * Description:登录或注册后的用户
 */
public class SetPsBean {

    public int id;
    public String name;
    public String mobile;
    public String avatar;
    public String token;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }
}
