/*
 * Holds an id, a num and a remark, all set together through the single constructor, which is the
 * only constructor.
 */
package com.obmetia.architect.bean;

public class WarehouseIntoUpListBean {
    public int id;
    /**
     * Typed Object, so it may hold, for example, an Integer or a String; readers must cast it.
     */
    public Object num;
    public String remark;

    public WarehouseIntoUpListBean(int id, Object num, String remark) {
        this.id = id;
        this.num = num;
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getNum() {
        return num;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
