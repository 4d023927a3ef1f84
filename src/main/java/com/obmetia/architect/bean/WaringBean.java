/*
 * Paged list response with the same outer shape as the wallet list: max_page, count and a list of
 * entries, each entry holding an id, a count and an addr.
 */
package com.obmetia.architect.bean;

import java.util.List;

public class WaringBean {

    public int max_page;
    /**
     * The outer count is an int, while the entry-level count below is a String.
     */
    public int count;
    public List<ListBean> list;

    public int getMax_page() {
        return max_page;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public int id;
        /**
         * Kept as text, so any numeric use of this value needs parsing first.
         */
        public String count;
        public String addr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
