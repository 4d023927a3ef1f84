/*
 * Holds a single manual string, null until set.
 */
package com.obmetia.architect.bean;

public class ManualBean {
    public String manual;

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual = manual;
    }
}
