/*
 * Holds a list of learn-coin price options. Each ListBean has an int id and keeps both the coin
 * amount and the price as strings, so any arithmetic needs parsing first.
 */
package com.obmetia.architect.bean;

import java.util.List;

public class LearnCoinPriceBean {

    /**
     * Has no initializer, so it stays null until setList runs.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public int id;
        public String learn_coin;
        public String price;

        public int getId() {
            return id;
        }

        public String getLearn_coin() {
            return learn_coin;
        }

        public String getPrice() {
            return price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLearn_coin(String learn_coin) {
            this.learn_coin = learn_coin;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
