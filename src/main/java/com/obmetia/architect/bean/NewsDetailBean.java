/*
 * Holds one news item's title, image, video, content and show_time, all as strings read through
 * getters; any value not filled in stays null.
 */
package com.obmetia.architect.bean;

/**
 * Description:新闻详情
 */
public class NewsDetailBean {

    public String title;
    public String image;
    public String video;
    public String content;
    public String show_time;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getContent() {
        return content;
    }

    public String getShow_time() {
        return show_time;
    }
}
