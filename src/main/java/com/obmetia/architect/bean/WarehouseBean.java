/*
 * Declares no fields or methods; an empty type with only the implicit constructor.
 */
package com.obmetia.architect.bean;

public class WarehouseBean {
}
