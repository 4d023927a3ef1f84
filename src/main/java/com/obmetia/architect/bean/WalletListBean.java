/*
 * Paged wallet list response: the page count, a total count and one page of entries, each with an
 * id, act_name, money and created_at. Every field is public and also has a plain getter and
 * setter.
 */
package com.obmetia.architect.bean;

import java.util.List;

public class WalletListBean {

    /**
     * Number of pages the result spans; it is kept apart from count, which is a number of items.
     */
    public int max_page;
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
        public String act_name;
        /**
         * money and created_at are kept as strings, so they are stored exactly as received with no
         * number or date parsing.
         */
        public String money;
        public String created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAct_name() {
            return act_name;
        }

        public void setAct_name(String act_name) {
            this.act_name = act_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
