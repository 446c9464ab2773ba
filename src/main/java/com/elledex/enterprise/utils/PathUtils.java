package com.elledex.enterprise.utils;

import android.content.Context;

import java.io.File;

public class PathUtils {
    /**
     * The app-private folder that holds each version's downloads, so no storage permission is needed.
     */
    public static String getUpdateCache(Context context) {
        return new File(context.getFilesDir(), "update").getAbsolutePath();
    }

    /**
     * The installed version's sub-folder of getUpdateCache.
     */
    public static String getVersionCachePath(Context context) {
        return new File(getUpdateCache(context), PackageUtil.getVersionName(context)).getAbsolutePath();
    }
}
