/*
 * Lets JavaScript bind or clear the push alias for a mobile number. It also reads the device's
 * registration ID through a callback.
 */
package com.elledex.enterprise.rn;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.elledex.enterprise.MyApp;

public class RnPushHelper extends ReactContextBaseJavaModule {

    public RnPushHelper(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNJPushManager";
    }

    @ReactMethod
    public void logSuccess(String mobile) {
        // The sequence argument is the current time in milliseconds cast to int, which keeps only
        // its low 32 bits. setAlias below makes the same call.
        JPushInterface.setAlias(MyApp.getInstance(), (int) System.currentTimeMillis(), mobile);
    }

    @ReactMethod
    public void logout() {
        JPushInterface.deleteAlias(MyApp.getInstance(), (int) System.currentTimeMillis());
    }

    @ReactMethod
    public void setAlias(String mobile) {
        JPushInterface.setAlias(MyApp.getInstance(), (int) System.currentTimeMillis(), mobile);
    }

    @ReactMethod
    public void getRegistrationID(Callback back) {
        // The ID is handed back through the callback rather than returned.
        back.invoke(JPushInterface.getRegistrationID(MyApp.getInstance()));
    }

}
