// Stand-in for React Native's ReactInstanceManager. No JS engine runs here: creating the context
// calls each package's createNativeModules, keeps the modules by their JS names, and notes and logs
// which bundle (the host's bundle file, or the APK's asset bundle) it would run.
package com.facebook.react;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReactInstanceManager {
    public static final String TAG = "ReactNative";
    private final ReactNativeHost host;
    private ReactApplicationContext currentContext;
    private String loadedBundle;

    ReactInstanceManager(ReactNativeHost host) {
        this.host = host;
    }

    public void createReactContextInBackground() {
        if (currentContext == null) {
            recreateReactContextInBackground();
        }
    }

    public void recreateReactContextInBackground() {
        Activity activity = currentContext == null ? null : currentContext.getCurrentActivity();
        ReactApplicationContext context = new ReactApplicationContext(host.getApplication());
        Map<String, NativeModule> modules = new LinkedHashMap<>();
        for (ReactPackage reactPackage : host.getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                modules.put(module.getName(), module);
            }
        }
        context.setNativeModules(modules);
        context.setCurrentActivity(activity);
        String bundleFile = host.getJSBundleFile();
        loadedBundle = bundleFile != null ? bundleFile : "assets://" + host.getJSMainModuleName() + ".bundle";
        Log.i(TAG, "Loading JS bundle " + loadedBundle + " with modules " + modules.keySet());
        currentContext = context;
    }

    public ReactContext getCurrentReactContext() {
        return currentContext;
    }

    /** The bundle that the current context was made for. */
    public String getLoadedBundle() {
        return loadedBundle;
    }
}
