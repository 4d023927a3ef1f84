/*
 * Holds one page of news: the total count, max_page and the entries in list. Each ListBean carries
 * an int id plus the image, title and show_time as strings.
 */
package com.obmetia.architect.bean;

import java.util.List;

public class NewsBean {

    public int count;
    public int max_page;
    /**
     * Has no empty default, so it stays null until setList runs.
     */
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public int getMax_page() {
        return max_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public int id;
        public String image;
        public String title;
        /**
         * Kept as the text given; no date parsing happens here.
         */
        public String show_time;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }
}
