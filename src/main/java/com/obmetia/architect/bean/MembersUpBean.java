package com.obmetia.architect.bean;

/**
 * Member id with its score and days, sent when a task's members are saved.
 */
public class MembersUpBean {

    public int id;
    public String score;
    public String days;

    public MembersUpBean(int id, String score, String days) {
        this.id = id;
        this.score = score;
        this.days = days;
    }

    public String getScore() {
        return score;
    }

    public String getDays() {
        return days;
    }
}
