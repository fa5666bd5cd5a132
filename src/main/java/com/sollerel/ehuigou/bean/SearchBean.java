/*
 * Holds code, msg and a flat list of Model.TypeEntity.ModelEntity items, the same Parcelable type
 * that Model nests under brands.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class SearchBean {

    private String code;
    private String msg;
    private List<Model.TypeEntity.ModelEntity> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Model.TypeEntity.ModelEntity> getData() {
        return data;
    }
}
