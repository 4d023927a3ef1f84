/*
 * Holds a category's key and name as text, and each has a plain getter.
 */
package com.obmetia.architect.bean;

/**
 * Description:材料分类
 */
public class CategoriesBean {

    public String key;
    public String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
