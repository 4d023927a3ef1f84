/*
 * Holds a list of group rows, each with an id and a name plus a checked flag. checked starts false
 * and changes only through setChecked, so each row's selection is kept on the row itself.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:项目下的班组
 */
public class ProjectGroupsBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;
        public boolean checked; //not in the JSON; the selected state of the row

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
