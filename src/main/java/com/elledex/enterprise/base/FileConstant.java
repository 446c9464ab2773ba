package com.elledex.enterprise.base;

import com.elledex.enterprise.MyApp;
import com.elledex.enterprise.utils.PathUtils;

public class FileConstant {
    /**
     * Where the downloaded bundle zip is written.
     */
    public static String getBundleZip() {
        return PathUtils.getVersionCachePath(MyApp.getInstance()) + "/bundle.zip";
    }

    /**
     * The JS bundle that unzipping the bundle zip yields.
     */
    public static String getBundleFile() {
        return PathUtils.getVersionCachePath(MyApp.getInstance()) + "/index.android.bundle";
    }
}
