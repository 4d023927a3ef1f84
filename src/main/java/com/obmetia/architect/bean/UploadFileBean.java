/*
 * Holds the url and pathname strings of an uploaded file, read through getters.
 */
package com.obmetia.architect.bean;

/**
 * Description:上传文件
 */
public class UploadFileBean {

    public String url;
    public String pathname;

    public String getUrl() {
        return url;
    }

    public String getPathname() {
        return pathname;
    }
}
