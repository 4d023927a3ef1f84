/*
 * Holds a list of invitation rows, each with an id, name, company_name, invite_at and a status
 * string. setStatus is the one setter, so status is the only row value changed through this API
 * after the object is built.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:加入邀请列表
 */
public class JoinListBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;
        public String company_name;
        public String invite_at;
        public String status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getInvite_at() {
            return invite_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
