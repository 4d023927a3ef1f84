/*
 * Holds a single int id, which reads 0 until set, with a getter.
 */
package com.obmetia.architect.bean;

public class ChildTagBean {

    public int id;

    public int getId() {
        return id;
    }
}
