package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:计划材料. data is a page object whose data holds the rows.
 */
public class PlanProductBean {

    public List<CategoriesBean> categories;
    public DataBean data;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<ProductsBean> data;

        public List<ProductsBean> getData() {
            return data;
        }
    }
}
