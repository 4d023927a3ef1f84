package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:公共材料库. products is a page object whose data holds the rows.
 */
public class MaterialListCommonBean {

    public List<CategoriesBean> categories;
    public ProductsPageBean products;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public ProductsPageBean getProducts() {
        return products;
    }

    public static class ProductsPageBean {

        public List<ProductsBean> data;

        public List<ProductsBean> getData() {
            return data;
        }
    }
}
