/*
 * Gives JavaScript two calls that open WebViewActivity over the current activity, each with a
 * fixed page address and title.
 */
package com.elledex.enterprise.rn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.elledex.enterprise.ui.activity.WebViewActivity;

public class RnSkipHelper extends ReactContextBaseJavaModule {

    public RnSkipHelper(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RnSkipHelper";
    }

    /**
     * Both methods launch from whichever activity getCurrentActivity reports as current.
     */
    @ReactMethod
    public void toUserRule() {
        WebViewActivity.launch(getCurrentActivity(), "http://www.app-vendor.example/serve.html", "用户协议");//启动WebViewActivity展示用户协议页面
    }

    @ReactMethod
    public void toSecretRule() {
        WebViewActivity.launch(getCurrentActivity(), "http://www.app-vendor.example/privacy.html", "隐私协议");//启动WebViewActivity展示隐私协议页面
    }
}
