/*
 * Holds a banner's image text and content text, and each getter returns its field unchanged.
 */
package com.obmetia.architect.bean;

/**
 * Description:轮播图详情
 */
public class BannerDetailBean {

    public String image;
    public String content;

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
