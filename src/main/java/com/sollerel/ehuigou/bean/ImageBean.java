/*
 * Models a result made of three top-level strings, code, flag and msg, plus one nested DataBean
 * whose six string fields all carry the explain_ prefix. Every field has a plain getter and
 * setter, and no constructor takes arguments, so all fields start null. The outer toString embeds
 * the nested DataBean's own toString output in place of data.
 */
package com.sollerel.ehuigou.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private String code;
    /**
     * DataBean does not implement Serializable, so Java serialization of an ImageBean succeeds
     * only while this field is null.
     */
    private DataBean data;
    private String flag;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Built by string concatenation, so unset fields appear as the word null. The string fields
     * are wrapped in single quotes, while data is printed unquoted through DataBean.toString,
     * giving data=null when it is unset.
     */
    @Override
    public String toString() {
        return "ImageBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", flag='" + flag + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Static nested class, so it can be created without an ImageBean instance. Its fields can only
     * be filled through the setters, since it has only the implicit no-argument constructor.
     */
    public static class DataBean {

        private String explain_handle;
        private String explain_id;
        private String explain_img;
        private String explain_name;
        private String explain_steps;
        private String explain_title;

        public String getExplain_handle() {
            return explain_handle;
        }

        public void setExplain_handle(String explain_handle) {
            this.explain_handle = explain_handle;
        }

        public String getExplain_id() {
            return explain_id;
        }

        public void setExplain_id(String explain_id) {
            this.explain_id = explain_id;
        }

        public String getExplain_img() {
            return explain_img;
        }

        public void setExplain_img(String explain_img) {
            this.explain_img = explain_img;
        }

        public String getExplain_name() {
            return explain_name;
        }

        public void setExplain_name(String explain_name) {
            this.explain_name = explain_name;
        }

        public String getExplain_steps() {
            return explain_steps;
        }

        public void setExplain_steps(String explain_steps) {
            this.explain_steps = explain_steps;
        }

        public String getExplain_title() {
            return explain_title;
        }

        public void setExplain_title(String explain_title) {
            this.explain_title = explain_title;
        }

        /**
         * Prints all six fields single-quoted in declaration order, and this text appears after
         * data= in the outer toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "explain_handle='" + explain_handle + '\'' +
                    ", explain_id='" + explain_id + '\'' +
                    ", explain_img='" + explain_img + '\'' +
                    ", explain_name='" + explain_name + '\'' +
                    ", explain_steps='" + explain_steps + '\'' +
                    ", explain_title='" + explain_title + '\'' +
                    '}';
        }
    }
}
