// Stand-in for React Native's ReactContext: the native modules, the current activity, and the JS
// modules, whose calls are logged since no JS runs here.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    public static final String JS_TAG = "ReactNativeJS";
    private Map<String, NativeModule> nativeModules = Collections.emptyMap();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void setNativeModules(Map<String, NativeModule> nativeModules) {
        this.nativeModules = nativeModules;
    }

    public NativeModule getNativeModule(String name) {
        return nativeModules.get(name);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> type) {
        for (NativeModule module : nativeModules.values()) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /** A JS module whose every call is logged under JS_TAG as the method name and its arguments. */
    public <T> T getJSModule(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Log.i(JS_TAG, method.getName() + " " + Arrays.toString(args));
            return null;
        }));
    }
}
