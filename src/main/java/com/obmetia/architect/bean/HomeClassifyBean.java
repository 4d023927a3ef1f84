package com.obmetia.architect.bean;

/**
 * Description:首页分类. No code reads the lists themselves, only the names of ListBean and SonBean rows.
 */
public class HomeClassifyBean {

    public static class ListBean {

        public String name;

        public String getName() {
            return name;
        }

        public static class SonBean {

            public String name;

            public String getName() {
                return name;
            }
        }
    }
}
