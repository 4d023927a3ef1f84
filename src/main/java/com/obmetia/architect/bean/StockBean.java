/*
 * Holds stock grouped into named entries, each with its own list of product rows that carry name,
 * category, spec, unit, stock and remark.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:库存
 */
public class StockBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String name;
        /**
         * products uses the nested StockBean.DataBean.ProductsBean rather than the top-level
         * Parcelable ProductsBean, so these rows cannot be put in an Intent as that type.
         */
        public List<ProductsBean> products;

        public String getName() {
            return name;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {

            public String name;
            public String category;
            public String spec;
            public String unit;
            /**
             * stock is a string, so comparing or summing stock levels needs parsing first.
             */
            public String stock;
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

            public String getStock() {
                return stock;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
