/*
 * Has the same shape as the purchase material list bean: a CategoriesBean list and a ProductsBean
 * list, each null until set through its setter.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description: 选择材料
 */
public class MaterialListTaskBean {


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
