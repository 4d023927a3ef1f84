/*
 * Carries the user agreement and privacy agreement as two strings, both null until set; the fields
 * are public and also have plain getters and setters.
 */
package com.obmetia.architect.bean;

public class BaseDataBean {

    public String user_agreement;
    public String privacy_agreement;

    public String getUser_agreement() {
        return user_agreement;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }
}
