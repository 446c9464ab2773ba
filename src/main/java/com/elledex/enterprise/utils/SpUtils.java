/*
 * Keeps flags and strings in one private preferences file, "elledex", reached through the
 * application instance so callers pass no Context. apply updates the in-memory values at once and
 * writes to disk later, so a get right after a put already sees the new value.
 */
package com.elledex.enterprise.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elledex.enterprise.MyApp;

public class SpUtils {
    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences("elledex", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as "" here, not null.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
