/*
 * Exposes fetchAppVersion to JavaScript under the module name RNToolsManager.
 */
package com.elledex.enterprise.rn;

import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.elledex.enterprise.MyApp;
import com.elledex.enterprise.utils.PackageUtil;
import com.elledex.enterprise.utils.SpUtils;

public class RNVersionHelper extends ReactContextBaseJavaModule {

    public RNVersionHelper(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNToolsManager";
    }

    @ReactMethod
    public void fetchAppVersion(Callback successCallback) {
        try {
            // The stored version_string preference becomes the second value; when it is empty, the
            // installed version name is used instead.
            String id = SpUtils.getString("version_string");
            if (TextUtils.isEmpty(id)) {
                id = PackageUtil.getVersionName(MyApp.getInstance());
            }
            // The callback gets the installed version name first, so when nothing is stored both
            // arguments are the same string.
            successCallback.invoke(PackageUtil.getVersionName(MyApp.getInstance()), id);
        } catch (IllegalViewOperationException e) {
        }

    }

}
