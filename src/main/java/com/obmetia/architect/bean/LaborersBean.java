/*
 * Wraps a list of MembersBean rows in data, which stays null until it is set.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:劳务人员
 */
public class LaborersBean {

    public List<MembersBean> data;

    public List<MembersBean> getData() {
        return data;
    }
}
