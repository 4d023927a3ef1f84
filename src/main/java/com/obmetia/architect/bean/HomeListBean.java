package com.obmetia.architect.bean;

/**
 * Description:首页轮播. No code reads the list itself, only the image of a ListBean row.
 */
public class HomeListBean {

    public static class ListBean {

        public String image;

        public String getImage() {
            return image;
        }
    }
}
