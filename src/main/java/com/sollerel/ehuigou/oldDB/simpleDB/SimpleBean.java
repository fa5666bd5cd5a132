/*
 * Plain holder for one photo item, keeping its position and picture path as strings with a getter
 * and setter each.
 */
package com.sollerel.ehuigou.oldDB.simpleDB;

/**
 * 拍照项: 位置与图片路径
 */
public class SimpleBean {

    private String position;
    private String path;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
