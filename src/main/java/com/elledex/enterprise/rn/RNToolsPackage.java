/*
 * Registers the app's five native modules with React Native and supplies no view managers.
 */
package com.elledex.enterprise.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.elledex.enterprise.MyApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RNToolsPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Stores the context before building the modules. EventEmitter reads it from MyApp and
        // only works once this method has run.
        MyApp.setReactContext(reactContext);
        // Each module gets the same context, and JavaScript finds each one by the name its getName
        // returns.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new RNVersionHelper(reactContext));
        modules.add(new RnUpdateHelper(reactContext));
        modules.add(new RnAnalyticHelper(reactContext));
        modules.add(new RnPushHelper(reactContext));
        modules.add(new RnSkipHelper(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
