package com.obmetia.architect.bean;

/**
 * Description: 新建群聊
 */
public class CreateGroupBean {
}
