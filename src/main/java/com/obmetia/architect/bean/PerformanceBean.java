/*
 * Holds a list of performance rows, each with a name, a date and a total. total is kept as a
 * String, so any sum has to parse it first.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:业绩
 */
public class PerformanceBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String name;
        public String date;
        public String total;

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getTotal() {
            return total;
        }
    }
}
