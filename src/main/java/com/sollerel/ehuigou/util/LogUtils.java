/*
 * Instance wrapper that sends debug and error messages to logcat under the tag "tag".
 */
package com.sollerel.ehuigou.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "tag";

    public void log(String msg) {
        Log.d(TAG, msg);
    }

    public void log_e(String msg) {
        Log.e(TAG, msg);
    }
}
