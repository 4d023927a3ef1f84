package com.obmetia.architect.bean;

/**
 * Description: 编辑材料 所有种类列表
 */
public class EditMaterialListBean {
}
