/*
 * Process-wide static integer flag starting at 1, read and written statically.
 */
package com.sollerel.ehuigou.sta;

public class FlagRe {

    public static int list = 1;

    public static int getList() {
        return list;
    }

    public static void setList(int list) {
        FlagRe.list = list;
    }

}
