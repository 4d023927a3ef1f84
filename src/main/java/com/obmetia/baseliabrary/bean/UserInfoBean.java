/*
 * Holds one user's data as public fields with plain getters: id, name, mobile and avatar, an
 * InfoBean of identity-card and bank fields, and a list of CompaniesBean entries, each an id and a
 * name. There are no setters, so values can only be set through the public fields. The nested
 * types are static, so they can be created without a UserInfoBean.
 */
package com.obmetia.baseliabrary.bean;

import java.util.List;

/**
 * Description:用户信息
 */
public class UserInfoBean {

    public int id;
    public String name;
    public String mobile;
    public String avatar;
    public InfoBean info;
    /**
     * Null until assigned; getCompanies returns this list itself, so changes made through the
     * getter change this object.
     */
    public List<CompaniesBean> companies;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<CompaniesBean> getCompanies() {
        return companies;
    }

    public static class InfoBean {

        public String id_card_front;
        public String id_card_back;
        public String bank;
        public String open_bank;

        public String getId_card_front() {
            return id_card_front;
        }

        public String getId_card_back() {
            return id_card_back;
        }

        public String getBank() {
            return bank;
        }

        public String getOpen_bank() {
            return open_bank;
        }
    }

    public static class CompaniesBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
