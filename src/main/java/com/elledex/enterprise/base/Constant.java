package com.elledex.enterprise.base;

import com.elledex.enterprise.utils.SpUtils;

public class Constant {
    /**
     * Key of the host setting; runs and tests put a local server's address under it.
     */
    public static final String HOST_KEY = "api_host";
    private static final String DEFAULT_HOST = "https://api.company.example/";
    private static final boolean DEBUG = true;

    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * The API host, ending in a slash, that request paths are appended to.
     */
    public static String getHost() {
        return SpUtils.getString(HOST_KEY, DEFAULT_HOST);
    }
}
