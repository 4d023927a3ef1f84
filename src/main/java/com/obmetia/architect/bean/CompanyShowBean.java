/*
 * Holds the current company's identity text and its modules. The modules are a home list and an
 * approval list, and each entry carries a key, name and icon. Approval entries add an int count,
 * and that count is the only field with a setter, so it can change after the object is filled.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:当前公司的身份和模块
 */
public class CompanyShowBean {

    public String identity;
    public ModulesBean modules;

    public String getIdentity() {
        return identity;
    }

    public ModulesBean getModules() {
        return modules;
    }

    public static class ModulesBean {

        /**
         * HomeBean and ApprovalBean share the key, name and icon fields, but they are separate
         * classes. Both lists stay null until assigned.
         */
        public List<HomeBean> home;
        public List<ApprovalBean> approval;

        public List<HomeBean> getHome() {
            return home;
        }

        public List<ApprovalBean> getApproval() {
            return approval;
        }

        public static class HomeBean {

            public String key;
            public String name;
            public String icon;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class ApprovalBean {

            public String key;
            public String name;
            public String icon;
            /**
             * Reads 0 when unset.
             */
            public int num;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getNum() {
                return num;
            }

            /**
             * Overwrites the count with no bounds check, so a negative value is kept as it is.
             */
            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
