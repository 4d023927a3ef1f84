/*
 * Holds groups of entries. Each group has an id, a name and a list of databases, and each database
 * has only a name and a type text.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:资料库
 */
public class DataBankBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;
        /**
         * Stays null until assigned, and getDatabases then returns null.
         */
        public List<DatabasesBean> databases;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DatabasesBean> getDatabases() {
            return databases;
        }

        public static class DatabasesBean {

            public String name;
            /**
             * The type is free text. Nothing here limits its values.
             */
            public String type;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
