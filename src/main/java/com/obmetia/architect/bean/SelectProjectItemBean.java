package com.obmetia.architect.bean;

/**
 * A project row. checked and bean are not in the JSON: the selected state and the object the row was built from.
 */
public class SelectProjectItemBean {

    public int id;
    public String name;
    public boolean is_total_created;
    public boolean checked;
    public Object bean;

    public SelectProjectItemBean() {
    }

    public SelectProjectItemBean(int id, String name, boolean checked, Object bean) {
        this.id = id;
        this.name = name;
        this.checked = checked;
        this.bean = bean;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_total_created() {
        return is_total_created;
    }

    public boolean isChecked() {
        return checked;
    }

    public Object getBean() {
        return bean;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
