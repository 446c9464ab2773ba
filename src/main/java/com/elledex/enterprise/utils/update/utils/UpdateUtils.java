package com.elledex.enterprise.utils.update.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class UpdateUtils {
    /**
     * The installed version code, or -1 if the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
