/*
 * Holds code and a list of provinces, each a provinceid and a province name. StoreAdapter shows
 * getProvince() of item i as spinner row i, so the order of this list is the spinner's order.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class GetProvinceBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String provinceid;
        private String province;

        public String getProvinceid() {
            return provinceid;
        }

        public String getProvince() {
            return province;
        }
    }
}
