/*
 * Holds a plan's type and plan_type, its project and the list of ProductsBean rows in it. project
 * uses the top-level ProjectBean, which has an id and a name.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:计划详情
 */
public class PlanDetailBean {

    public String type;
    public String plan_type;
    public ProjectBean project;
    public List<ProductsBean> list;

    public String getType() {
        return type;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public ProjectBean getProject() {
        return project;
    }

    public List<ProductsBean> getList() {
        return list;
    }
}
