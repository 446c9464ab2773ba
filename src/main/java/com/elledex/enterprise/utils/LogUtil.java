package com.elledex.enterprise.utils;

import android.util.Log;

import com.elledex.enterprise.base.Constant;

/**
 * Logs only when Constant.isDebug() is true. The one-argument forms use the tag LogUtil.
 */
public class LogUtil {
    private final static String TAG = "LogUtil";

    public static void e(String s) {
        if (Constant.isDebug()) {
            Log.e(TAG, s);
        }

    }

    public static void e(String tag, String s) {
        if (Constant.isDebug()) {
            Log.e(tag, s);
        }

    }

    public static void d(String s) {
        if (Constant.isDebug()) {
            Log.d(TAG, s);
        }

    }

    public static void d(String tag, String s) {
        if (Constant.isDebug()) {
            Log.d(tag, s);
        }

    }
}
