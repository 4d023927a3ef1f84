/*
 * Holds a title and a content string, both read through getters and null until set.
 */
package com.obmetia.architect.bean;

public class TitleContentBean {

    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
