/*
 * Holds code, msg and a DataBean with two lists, right and conf. Both are made of
 * Evaluate.DataEntity items, so each group has the same project, parameters and check flags as in
 * Evaluate.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class ComEvalute {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Evaluate.DataEntity> right;
        private List<Evaluate.DataEntity> conf;

        public List<Evaluate.DataEntity> getRight() {
            return right;
        }

        public List<Evaluate.DataEntity> getConf() {
            return conf;
        }

        /**
         * Prints both lists through their own toString; DataEntity does not override toString, so
         * each item shows as its class name and hash.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "right=" + right +
                    ", conf=" + conf +
                    '}';
        }
    }
}
