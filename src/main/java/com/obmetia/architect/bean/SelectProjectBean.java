/*
 * Wraps a list of SelectProjectItemBean rows in data, which stays null until set.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:选择项目
 */
public class SelectProjectBean {

    public List<SelectProjectItemBean> data;

    public List<SelectProjectItemBean> getData() {
        return data;
    }
}
