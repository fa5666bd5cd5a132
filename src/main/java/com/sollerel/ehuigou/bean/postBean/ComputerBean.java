/*
 * Holds a list of tid/name pairs plus a type_id; the pairs can be set but not read back except by
 * reflection, and PricePostBean reuses the same DataBean type.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.util.List;

public class ComputerBean {

    private List<DataBean> data;
    private String type_id;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public static class DataBean {

        private String tid;
        private String name;

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
