/*
 * Holds a list of MembersBean entries, which stays null until set.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:施工成员
 */
public class ConstructionMemberBean {

    public List<MembersBean> members;

    public List<MembersBean> getMembers() {
        return members;
    }
}
