/*
 * Process-wide static holders for an order number and a list of wait-order items; any class can
 * read or change them, and they keep their values until the process ends.
 */
package com.sollerel.ehuigou.sta;

import com.sollerel.ehuigou.bean.GetMyWaitOrder;

import java.util.ArrayList;

public class DataOrder {
    public static String NUM;

    public static String getNUM() {
        return NUM;
    }

    public static void setNUM(String NUM) {
        DataOrder.NUM = NUM;
    }
    public static ArrayList<GetMyWaitOrder.DataBean.ListBean> list = new ArrayList<>();

    public static void addMap(GetMyWaitOrder.DataBean.ListBean map){
        list.add(map);
    }

    public static void removeMap(GetMyWaitOrder.DataBean.ListBean map){
        list.remove(map);
    }

    public static void clearMap(){
        list.clear();
    }

}
