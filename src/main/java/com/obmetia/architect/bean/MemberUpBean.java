/*
 * Pairs a member id with a leader flag; the constructor sets both, and the setters can change them
 * later.
 */
package com.obmetia.architect.bean;

public class MemberUpBean {

    public int id;
    public boolean is_leader;
    public MemberUpBean(int id, boolean is_leader) {
        this.id=id;
        this.is_leader=is_leader;

    }

    public int getId() {
        return id;
    }

    public boolean isIs_leader() {
        return is_leader;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_leader(boolean is_leader) {
        this.is_leader = is_leader;
    }
}
