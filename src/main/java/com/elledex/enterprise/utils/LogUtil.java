/*
 * Thin wrappers over android.util.Log error and debug output that print only while
 * Constant.isDebug() returns true; the one-argument forms use the fixed tag "LogUtil".
 */
package com.elledex.enterprise.utils;

import android.util.Log;

import com.elledex.enterprise.base.Constant;

public class LogUtil {
    private final static String TAG = "LogUtil";

    public static void e(String msg) {
        if (Constant.isDebug()) {
            Log.e(TAG, msg);
        }

    }

    public static void e(String tag, String msg) {
        if (Constant.isDebug()) {
            Log.e(tag, msg);
        }

    }

    public static void d(String msg) {
        if (Constant.isDebug()) {
            Log.d(TAG, msg);
        }

    }

    public static void d(String tag, String msg) {
        if (Constant.isDebug()) {
            Log.d(tag, msg);
        }

    }
}
