/*
 * Pairs a display title and a checked flag with a payload of type T; the constructor sets all
 * three, and setters can change each one later.
 */
package com.obmetia.architect.bean;

public class CommonSelectBean<T> {

    public boolean isChecked;
    public String title;
    public T bean;

    public CommonSelectBean(boolean isChecked, String title, T bean) {
        this.isChecked = isChecked;
        this.title = title;
        this.bean = bean;
    }

    public T getBean() {
        return bean;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
