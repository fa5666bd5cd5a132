/*
 * Formats the current time and converts or describes "yyyy-MM-dd HH:mm:ss" strings for display.
 * getTimeStr supplies the reference time for getChatTime and getCompareTime, which parse it back
 * with the same pattern, so both sides of each comparison share one format. getFormatTime is the
 * parse-and-reformat helper that getChatTime calls for each piece it shows. Each method builds its
 * own SimpleDateFormat on every call, so no formatter instance is shared.
 */
package com.sollerel.ehuigou.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 获取当前时间
     *
     * @return 当前时间字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimeStr() {
        Date t = new Date(System.currentTimeMillis());
        // Same pattern that getFormatTime, getChatTime and getCompareTime parse with, so this
        // string round-trips through them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(t);
    }

    /**
     * 获取当前时间
     *
     * @return 当前时间字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimeStr2() {
        Date t = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return sdf.format(t);
    }

    /**
     * Does not parse the input. For 10 or more characters in "yyyy-MM-dd..." form, it keeps
     * characters 2 to 9, dropping the first two year digits to give "yy-MM-dd". Shorter input
     * yields "未知", and null input throws NullPointerException.
     */
    public static String getFormatDate(String time) {
        int length = time.length();
        if (length >= 10) {
            return time.substring(2, 10);
        } else {
            return "未知";
        }
    }

    /**
     * 格式化时间, 换成自己想要的时间格式
     *
     * @param time "yyyy-MM-dd HH:mm:ss" 格式的时间
     * @param type 需要转换成的时间格式
     * @return 转换后的时间, 解析失败时为 null
     */
    @SuppressLint("SimpleDateFormat")
    public static String getFormatTime(String time, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        String sd2 = null;
        try {
            d1 = sdf.parse(time);

            // An invalid type pattern throws IllegalArgumentException here, which the
            // ParseException catch does not handle.
            SimpleDateFormat sdf2 = new SimpleDateFormat(type);
            sd2 = sdf2.format(d1);
        } catch (ParseException e) {
        }
        return sd2;
    }

    /**
     * 聊天时间显示
     *
     * @param time "yyyy-MM-dd HH:mm:ss" 格式的时间
     * @return 5分钟内显示刚刚
     * 1小时内显示"多少分钟前"
     * 同一天内显示“今天 13:37”
     * 同一年内显示“03-03 13:37”
     * 往年显示“2013-12-12 13:37”
     * 解析失败时为空串
     */
    public static String getChatTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = getTimeStr();

        // Lenient parsing, the SimpleDateFormat default, rolls hour 24 over to midnight of the
        // next day, so d3 marks the end of today and d4 its start.
        String dian24 = getFormatTime(now, "yyyy-MM-dd") + " 24:00:00";
        String dian00 = getFormatTime(now, "yyyy-MM-dd") + " 00:00:00";

        Date d1 = null;
        Date d2 = null;
        Date d3 = null, d4 = null;
        try {
            d1 = sdf.parse(now);
            d2 = sdf.parse(time);
            d3 = sdf.parse(dian24);
            d4 = sdf.parse(dian00);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long diff = d1.getTime() - d2.getTime();
        // Integer division truncates, so a gap of 59.9 minutes counts as 59. A send time in the
        // future gives a negative count and takes the "刚刚" branch.
        long mins = diff / (60 * 1000);

        String info = "";

        if (mins <= 5) {
            info = "刚刚";
        } else if (mins < 60) {
            info = mins + "分钟前";
        } else if (d1.getTime() <= d3.getTime() && d2.getTime() >= d4.getTime()) {
            info = "今天" + getFormatTime(time, "HH:mm");
        } else {
            // time was already parsed successfully with the same pattern above, so getFormatTime
            // returns a four-digit year here rather than null.
            int sendTimeYear = Integer.valueOf(getFormatTime(time, "yyyy"));
            int nowTimeYear = Integer.valueOf(getFormatTime(now, "yyyy"));
            if (sendTimeYear < nowTimeYear) {
                info = getFormatTime(time, "yyyy-MM-dd HH:mm");
            } else {
                info = getFormatTime(time, "MM-dd HH:mm");
            }
        }
        return info;
    }

    /**
     * 获取与当前时间的时间差描述
     *
     * @param time "yyyy-MM-dd HH:mm:ss" 格式的时间
     * @return 刚刚        1小时内
     * 多少小时前   一小时至一天之间
     * 多少天前     一天至一周之间
     * 多少周前     一周至一个月之间
     * 多少月前     一个月至一年之间
     * 更早         一年以上
     * 未知         解析失败
     */
    public static String getCompareTime(String time) {
        String Time = "未知";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String now = getTimeStr();
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(now);
                d2 = sdf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If either parse failed, d1 or d2 is still null; the NullPointerException here is
            // swallowed by the outer catch, and the result stays "未知".
            long diff = d1.getTime() - d2.getTime();
            long mins = diff / (60 * 1000);//分钟

            if (mins < 60) {//1小时内
                Time = "刚刚";
            } else {
                // Worked cases: 100 hours gives 4 days, so "4天前"; 45 days gives 45/7 = 6, so
                // "6周前"; months are counted in 30-day units, so 365 days gives 12 and "更早".
                long hour = mins / 60;
                if (hour < 24) {//大于一小时小于一天
                    Time = hour + "小时前";
                } else {
                    long day = hour / 24;
                    if (day < 7) {//大于一天小于一周
                        Time = day + "天前";
                    } else {
                        if (day < 30) {//大于一周小于一个月
                            Time = (day / 7) + "周前";
                        } else {
                            long month = day / 30;
                            if (month < 12) {//大于一个月小于一年
                                Time = month + "月前";
                            } else {
                                Time = "更早";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        return Time;
    }

}
