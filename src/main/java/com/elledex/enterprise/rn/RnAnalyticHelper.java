/*
 * Lets JavaScript drive the analytics SDK. initWithAppkey configures it with a key and channel,
 * and submitPolicy defers to ThirdInitHelper. The remaining methods report page views and events
 * through MobclickAgent.
 */
package com.elledex.enterprise.rn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.elledex.enterprise.MyApp;
import com.elledex.enterprise.helper.ThirdInitHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class RnAnalyticHelper extends ReactContextBaseJavaModule {

    public RnAnalyticHelper(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RnAnalyticHelper";
    }

    @ReactMethod
    public void initWithAppkey(String appKey, String channel) {
        try {
            // Registers as a phone device, using the key and channel supplied by JavaScript.
            UMConfigure.init(MyApp.getInstance(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        } catch (IllegalViewOperationException e) {
        }
    }

    @ReactMethod
    public void submitPolicy() {
        try {
            ThirdInitHelper.getInstance().initWithSubmit();
        } catch (IllegalViewOperationException e) {
        }
    }

    /**
     * Page timing needs beginLogPageView and endLogPageView to be called with the same page name.
     */
    @ReactMethod
    public void beginLogPageView(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @ReactMethod
    public void endLogPageView(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @ReactMethod
    public void event(String eventId) {
        // Sends the event with an empty attribute map.
        MobclickAgent.onEventObject(MyApp.getInstance(), eventId, new HashMap<>());
    }

    @ReactMethod
    public void event(String eventId, String key, String value) {
        // Builds a one-entry map, so event("share", "from", "home") reports share with from=home.
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEventObject(MyApp.getInstance(), eventId, map);
    }

}
