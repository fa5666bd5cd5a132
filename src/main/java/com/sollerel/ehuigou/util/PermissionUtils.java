/*
 * Holds Android permission name strings and checks at runtime whether the app currently holds one;
 * it only checks and never asks the user.
 */
package com.sollerel.ehuigou.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * Values are the full platform names that checkSelfPermission expects, passed in as
     * permissionName.
     */
    public static String  CALL_PHONE = "android.permission.CALL_PHONE";
    public static String  CAMERA = "android.permission.CAMERA";
    public static String  WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static String  WRITE_MEDIA_STORAGE = "android.permission.WRITE_MEDIA_STORAGE";
    public static String  READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static String  NFC = "android.permission.NFC";
    public static String  ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static String  ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static String  ACCESS_LOCATION_EXTRA_COMMANDS = "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS";
    public static String  ACCESS_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE";

    //判断是否有权限 0是允许；-1是拒绝
    public static boolean hasPermission(Context context, String permissionName) {
        int permission = ContextCompat.checkSelfPermission(context, permissionName);
        // ContextCompat.checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so
        // any result other than granted yields false.
        return permission == PackageManager.PERMISSION_GRANTED;
    }
}
