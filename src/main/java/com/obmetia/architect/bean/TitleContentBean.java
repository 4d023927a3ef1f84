package com.obmetia.architect.bean;

public class TitleContentBean {

    public String title;

    public String getTitle() {
        return title;
    }
}
