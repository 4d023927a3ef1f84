package com.obmetia.architect.bean;

/**
 * Description: 群成员
 */
public class GroupMemberBean {
}
