package com.elledex.enterprise.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.elledex.enterprise.utils.SpUtils;
import com.facebook.react.ReactApplication;

/**
 * Reloads React Native on the downloaded bundle, or back on the one in the APK.
 */
public class LoadBundleHelper {
    private final AppCompatActivity activity;

    public LoadBundleHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads on the bundle that MyApp's getJSBundleFile now returns.
     */
    public void loadBundle() {
        ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager()
                .recreateReactContextInBackground();
    }

    /**
     * Stops using the stored download, so the APK's bundle loads, and reloads.
     */
    public void loadDefaultBundle() {
        SpUtils.putBoolean("down_success", false);
        loadBundle();
    }
}
