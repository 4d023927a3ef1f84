package com.obmetia.baseliabrary.bean;

/**
 * A city name with the letter it is sorted under.
 */
public class ProvinceSortBean {

    public String name;
    public String sortLetters;

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
