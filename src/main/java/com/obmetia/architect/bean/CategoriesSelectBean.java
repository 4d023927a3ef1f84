/*
 * Wraps any item of type T with a selection flag and a selected count, which the constructor
 * starts at 0.
 */
package com.obmetia.architect.bean;

public class CategoriesSelectBean<T> {

    public T mBean;
    public boolean isSelect;
    public int selectNumber;


    public CategoriesSelectBean(T bean, boolean isSelect) {
        this.mBean = bean;
        this.isSelect = isSelect;
        this.selectNumber = 0;
    }

    public T getBean() {
        return mBean;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public boolean isSelect() {
        return isSelect;
    }


    public void setBean(T bean) {
        this.mBean = bean;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    /**
     * Returns this, so a wrapper can be built and given a count in one expression, e.g. new
     * CategoriesSelectBean<>(item, true).setSelectNumber(3).
     */
    public CategoriesSelectBean<T> setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
        return this;
    }
}
