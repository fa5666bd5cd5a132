/*
 * Process-wide static list of UpdateImageData items; removeMap drops the first element equal to
 * the argument, and clearMap empties it.
 */
package com.sollerel.ehuigou.sta;

import com.sollerel.ehuigou.bean.UpdateImageData;

import java.util.ArrayList;

public class DataRe {

    public static ArrayList<UpdateImageData> list = new ArrayList<>();

    public static void addMap(UpdateImageData map){
        list.add(map);
    }

    public static void removeMap(UpdateImageData map){
        list.remove(map);
    }

    public static void clearMap(){
        list.clear();
    }

}
