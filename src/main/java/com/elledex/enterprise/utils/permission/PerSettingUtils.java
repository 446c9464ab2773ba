/*
 * Opens the system settings page of the running app, so the user can grant a permission the app
 * was refused.
 */
package com.elledex.enterprise.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PerSettingUtils {
    private final Activity activity;

    private PerSettingUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new instance bound to the given Activity, which is then used to start the
     * settings screen.
     */
    public static PerSettingUtils getInstance(Activity activity) {
        return new PerSettingUtils(activity);
    }

    /**
     * Opens the app's page in the system settings, where its permissions are granted.
     */
    public void jumpPermissionPage() {
        // The "package" URI with the app's own package name picks out this app's details screen.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
