/*
 * Shows toasts through the application context, so callers need no Activity; shortToastLong uses
 * LENGTH_LONG.
 */
package com.elledex.enterprise.utils;

import android.widget.Toast;

import com.elledex.enterprise.MyApp;

public class ToastUtil {
    public static void shortToast(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortToastLong(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
