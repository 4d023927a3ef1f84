/*
 * Holds a list of quotation rows, each with id, name, type and a list of MaterialsBean items.
 */
package com.obmetia.architect.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:报价单列表
 */
public class QuotationsBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so it can be put in an Intent as an extra.
     */
    public static class DataBean implements Serializable {

        public int id;
        public String name;
        public String type;
        /**
         * For a row with a non-empty items list to serialize, each MaterialsBean in it must also
         * be Serializable; otherwise writing the row throws NotSerializableException.
         */
        public List<MaterialsBean> items;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<MaterialsBean> getItems() {
            return items;
        }
    }
}
