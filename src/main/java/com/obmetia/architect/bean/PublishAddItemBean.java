/*
 * Holds one subproject's start, end and content strings. The constructor sets all three at once,
 * and the setters let an existing entry be edited in place rather than replaced.
 */
package com.obmetia.architect.bean;

/**
 * A subproject (start, end, content) sent when a project is published.
 */
public class PublishAddItemBean {

    public String start;
    public String end;
    public String content;

    public PublishAddItemBean(String start, String end, String content) {
        this.start = start;
        this.end = end;
        this.content = content;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getContent() {
        return content;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
