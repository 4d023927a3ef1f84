/*
 * Describes one stock record row: remark, operator, created_at, and nested project and quotation
 * objects that each carry only a name. Either getter returns null when its object is absent.
 */
package com.obmetia.architect.bean;

/**
 * Description:库存记录. No code reads the list itself, only DataBean rows.
 */
public class StockRecordBean {

    public static class DataBean {

        public String remark;
        public String operator;
        public String created_at;
        /**
         * Inside DataBean the nested ProjectBean shadows the top-level ProjectBean, so ProjectBean
         * here means the name-only version.
         */
        public ProjectBean project;
        public QuotationBean quotation;

        public String getRemark() {
            return remark;
        }

        public String getOperator() {
            return operator;
        }

        public String getCreated_at() {
            return created_at;
        }

        public ProjectBean getProject() {
            return project;
        }

        public QuotationBean getQuotation() {
            return quotation;
        }

        public static class ProjectBean {

            public String name;

            public String getName() {
                return name;
            }
        }

        public static class QuotationBean {

            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
