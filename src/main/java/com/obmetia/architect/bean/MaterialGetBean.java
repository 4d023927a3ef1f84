package com.obmetia.architect.bean;

/**
 * Description: 领料 归还
 */
public class MaterialGetBean {
}
