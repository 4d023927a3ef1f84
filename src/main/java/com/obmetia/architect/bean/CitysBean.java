/*
 * Holds provinces, each with a list of cities that carry only a name. Every list stays null when
 * unset, and the getters return the lists unchanged.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:省市列表, read from the citys.json asset
 */
public class CitysBean {

    public List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean {

        public List<Citys> citys;

        public List<Citys> getCitys() {
            return citys;
        }

        public static class Citys {

            /**
             * The only city field. Provinces have no name field here.
             */
            public String citysName;

            public String getCitysName() {
                return citysName;
            }
        }
    }
}
