package com.obmetia.architect.bean;

/**
 * Description: 群聊管理
 */
public class GroupManageBean {
}
