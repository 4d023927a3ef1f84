/*
 * Represents one member row with id, name, mobile, score, days and two flags, and can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor must
 * handle the fields in the same order and with the same types, because a Parcel is read back by
 * position. CREATOR is what the platform uses to call that constructor.
 */
package com.obmetia.architect.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:成员. Parcelable, so lists of it can be put in an Intent. select is not in the JSON.
 */
public class MembersBean implements Parcelable {

    public int id;
    public String name;
    public String mobile;
    public String score;
    public String days;
    public boolean is_leader;
    public boolean select;

    /**
     * The no-argument constructor leaves every field at its default, so a member built this way
     * has id 0, null strings and both flags false.
     */
    public MembersBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getScore() {
        return score;
    }

    public String getDays() {
        return days;
    }

    public boolean isIs_leader() {
        return is_leader;
    }

    public boolean isSelect() {
        return select;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setIs_leader(boolean is_leader) {
        this.is_leader = is_leader;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    protected MembersBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mobile = in.readString();
        score = in.readString();
        days = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true, matching the
        // 1 or 0 written in writeToParcel.
        is_leader = in.readByte() != 0;
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(score);
        dest.writeString(days);
        dest.writeByte((byte) (is_leader ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MembersBean> CREATOR = new Creator<MembersBean>() {
        @Override
        public MembersBean createFromParcel(Parcel in) {
            return new MembersBean(in);
        }

        @Override
        public MembersBean[] newArray(int size) {
            return new MembersBean[size];
        }
    };
}
