package com.obmetia.architect.bean;

/**
 * Description:第三方登录. user is the logged-in user when the account is bound.
 */
public class OtherLoginBean {

    public int state;
    public SetPsBean user;

    public int getState() {
        return state;
    }

    public SetPsBean getUser() {
        return user;
    }
}
