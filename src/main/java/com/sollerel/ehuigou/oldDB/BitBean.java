/*
 * Holds the state of one inspection-photo slot as four strings (flag, position, path and the next
 * marker), each written through a setter; isNext is package-visible.
 */
package com.sollerel.ehuigou.oldDB;

/**
 * 验机照片状态: 标识(单号), 位置, 图片路径, 是否下一项
 */
public class BitBean {

    private String position;
    private String path;
    private String flag;
    String isNext;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setNext(String isNext) {
        this.isNext = isNext;
    }
}
