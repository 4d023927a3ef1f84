/*
 * Holds a purchase's list of item rows, each with name, category, spec, unit, price, total and
 * remark, all kept as strings.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:采购详情
 */
public class PurchasesDetailBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * price and total are strings and are never parsed here, so any arithmetic or formatting on
     * them is left to the caller.
     */
    public static class ListBean {

        public String name;
        public String category;
        public String spec;
        public String unit;
        public String price;
        public String total;
        public String remark;

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }

        public String getSpec() {
            return spec;
        }

        public String getUnit() {
            return unit;
        }

        public String getPrice() {
            return price;
        }

        public String getTotal() {
            return total;
        }

        public String getRemark() {
            return remark;
        }
    }
}
