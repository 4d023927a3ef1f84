package com.obmetia.architect.bean;

/**
 * Holds no fields, so an instance carries no data.
 */
public class UpFileBean {
}
