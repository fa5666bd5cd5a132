/*
 * Static helpers: a regex check for mainland mobile numbers and an MD5 digest rendered as
 * lower-case hex.
 */
package com.sollerel.ehuigou.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * 常用校验与加密
 */
public class BaseUtils {

    /**
     * Compiled once and shared, so each call only runs the matcher.
     */
    private static final Pattern CELLPHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号: 11位, 1开头, 第二位3-9
     */
    public static boolean isCellphone(String str) {
        return str != null && CELLPHONE.matcher(str).matches();
    }

    /**
     * md5 (32位小写)
     */
    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns the signed byte into 0 to 255; for example, byte -1 becomes "ff"
                // and not "ffffffff".
                String hex = Integer.toHexString(b & 0xff);
                // Pads single-digit values, so 0x0a gives "0a" and the result is always 32
                // characters.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // On either exception the stack trace is printed and an empty string is returned, not
            // null.
            return "";
        }
    }
}
