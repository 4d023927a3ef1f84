package com.obmetia.architect.bean;

/**
 * Description: 资料管理and筛选项
 */
public class DataManageBean {
}
