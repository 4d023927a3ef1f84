/*
 * Holds a single content string, read through getContent and null until set.
 */
package com.obmetia.architect.bean;

/**
 * Description:单页内容
 */
public class SinglePageBean {

    public String content;

    public String getContent() {
        return content;
    }
}
