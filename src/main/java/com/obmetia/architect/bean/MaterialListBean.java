/*
 * Holds a list of CategoriesBean and a list of ProductsBean for purchase materials. Neither list
 * has an initializer, so both stay null until their setters run.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description: 采购材料列表
 */
public class MaterialListBean {


    public List<CategoriesBean> categories;
    public List<ProductsBean> products;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

}
