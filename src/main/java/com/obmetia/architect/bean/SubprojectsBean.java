/*
 * Holds a subproject's start, end and content strings, read through getters only. These are the
 * same fields that PublishAddItemBean sets.
 */
package com.obmetia.architect.bean;

/**
 * Description:子项目
 */
public class SubprojectsBean {

    public String start;
    public String end;
    public String content;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getContent() {
        return content;
    }
}
