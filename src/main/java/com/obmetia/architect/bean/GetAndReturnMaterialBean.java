package com.obmetia.architect.bean;

/**
 * Description: 领料/归还列表
 */
public class GetAndReturnMaterialBean {
}
