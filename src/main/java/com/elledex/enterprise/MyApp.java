/*
 * Sets the process up once: keeps itself in a static field, starts Fresco, registers
 * ActivityManagers for lifecycle callbacks, and runs ThirdInitHelper's preInit then init. It also
 * supplies the React Native host, which loads RNToolsPackage and picks the JS bundle from the flag
 * and md5 the update flow stores. A second static slot holds a React context that other code sets
 * and reads.
 */
package com.elledex.enterprise;

import android.app.Application;
import android.text.TextUtils;

import com.elledex.enterprise.base.Constant;
import com.elledex.enterprise.base.FileConstant;
import com.elledex.enterprise.helper.ThirdInitHelper;
import com.elledex.enterprise.rn.RNToolsPackage;
import com.elledex.enterprise.utils.ActivityManagers;
import com.elledex.enterprise.utils.Md5Utils;
import com.elledex.enterprise.utils.SpUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class MyApp extends Application implements ReactApplication {
    private static MyApp instance;
    private static ReactApplicationContext reactContext;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return Constant.isDebug();
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // singletonList is immutable, so adding another package means building a new list
            // here.
            return Collections.<ReactPackage>singletonList(new RNToolsPackage());
        }

        /**
         * The downloaded bundle while UpdateHelper's download stands and its md5 still matches;
         * null means the bundle in the APK's assets.
         */
        @Override
        protected String getJSBundleFile() {
            File bundle = new File(FileConstant.getBundleFile());
            try {
                String md5 = SpUtils.getString("update_bundle_md5");
                // All four must hold: the download flag set, the file present, a stored md5, and
                // that md5 equal to the file's; equals is case-sensitive and Md5Utils yields
                // lowercase hex, so an md5 stored with uppercase letters never matches.
                if (SpUtils.getBoolean("down_success", false) && bundle.exists()
                        && !TextUtils.isEmpty(md5) && md5.equals(Md5Utils.getFileMD5(bundle))) {
                    return bundle.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since FileConstant's paths, and so getJSBundleFile, read it through
        // getInstance().
        instance = this;
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(ActivityManagers.getInstance());
        ThirdInitHelper.getInstance().preInit();
        ThirdInitHelper.getInstance().init();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static ReactApplicationContext getReactContext() {
        return reactContext;
    }

    public static void setReactContext(ReactApplicationContext context) {
        reactContext = context;
    }
}
