package com.elledex.enterprise.utils.update.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    /**
     * True for a path under the app's own internal or external folders, which need no storage
     * permission.
     */
    public static boolean isPrivatePath(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String internal = context.getFilesDir().getParent();
        File external = context.getExternalFilesDir(null);
        return path.startsWith(internal + File.separator)
                || (external != null && path.startsWith(external.getParent() + File.separator));
    }
}
