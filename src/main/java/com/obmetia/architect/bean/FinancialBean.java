/*
 * Holds rows that each have a name and two fees, material and reimbursement. Every value is text,
 * and no total is computed here.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:财务统计
 */
public class FinancialBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String name;
        /**
         * Fees are text, not numbers. Empty or null values would count as zero in DecimalUtils.
         */
        public String material_fee;
        public String reimbursement_fee;

        public String getName() {
            return name;
        }

        public String getMaterial_fee() {
            return material_fee;
        }

        public String getReimbursement_fee() {
            return reimbursement_fee;
        }
    }
}
