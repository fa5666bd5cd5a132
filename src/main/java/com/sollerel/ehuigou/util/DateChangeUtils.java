/*
 * Formats a Unix time, given in seconds as a decimal string, into date or time text in the
 * device's default time zone; the methods differ only in their pattern.
 */
package com.sollerel.ehuigou.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateChangeUtils {

    @SuppressLint("SimpleDateFormat")
    public static String changeTime(String beginDate) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd");
        // Seconds become milliseconds through the multiplication by 1000; with a UTC default zone,
        // "86400" gives "1970-01-02". A non-numeric or null string throws NumberFormatException.
        return sdf.format(new Date(Long.parseLong(beginDate) * 1000));
    }

    @SuppressLint("SimpleDateFormat")
    public static String changeTime1(String beginDate) {
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(Long.parseLong(beginDate) * 1000));
    }

    @SuppressLint("SimpleDateFormat")
    public static String changeTime2(String beginDate) {
        SimpleDateFormat sdf  = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(Long.parseLong(beginDate) * 1000));
    }

    @SuppressLint("SimpleDateFormat")
    public static String changeTime3(String beginDate) {
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(Long.parseLong(beginDate) * 1000));
    }

    @SuppressLint("SimpleDateFormat")
    public static String changeTime4(String beginDate) {
        // HH gives a zero-padded 24-hour value, such as "07" or "19".
        SimpleDateFormat sdf  = new SimpleDateFormat("HH");
        return sdf.format(new Date(Long.parseLong(beginDate) * 1000));
    }

    @SuppressLint("SimpleDateFormat")
    public static String changeTime5(String beginDate) {
        SimpleDateFormat sdf  = new SimpleDateFormat("mm");
        return sdf.format(new Date(Long.parseLong(beginDate) * 1000));
    }

}
