/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.obmetia.baseliabrary.bean;

public class EmptyBean {
}
