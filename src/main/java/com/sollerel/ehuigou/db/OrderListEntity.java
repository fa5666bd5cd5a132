/*
 * Key and value pair with setters only; toString is its one output, for example key "a" and value
 * "b" give OrderListEntity{key='a', value='b'}, and an unset field prints as null.
 */
package com.sollerel.ehuigou.db;

/**
 * 评估的一项: 项目名和所选的值
 */
public class OrderListEntity {

    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "OrderListEntity{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
