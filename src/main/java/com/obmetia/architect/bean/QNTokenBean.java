/*
 * Holds an upload token and an auth_url string, both read through getters only.
 */
package com.obmetia.architect.bean;

/**
 * Description:七牛上传凭证
 */
public class QNTokenBean {

    public String token;
    public String auth_url;

    public String getToken() {
        return token;
    }

    public String getAuth_url() {
        return auth_url;
    }
}
