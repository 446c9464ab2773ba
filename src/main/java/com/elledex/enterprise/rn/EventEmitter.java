/*
 * Emits named events to the React Native JavaScript side through RCTDeviceEventEmitter. It uses
 * the React context that RNToolsPackage stores in MyApp.
 */
package com.elledex.enterprise.rn;

import android.util.Log;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.elledex.enterprise.MyApp;
import com.elledex.enterprise.utils.GsonUtils;

import java.util.HashMap;

public class EventEmitter {
    private static final String TAG = "EventEmitter";

    /**
     * rn loading页面进度监听
     *
     */
    public static void showLoading(int progress) {
        // If that context has not been stored yet, the progress update is logged and dropped.
        if (MyApp.getReactContext() == null) {
            Log.e(TAG, "ReactContext is null");
            return;
        }
        MyApp.getReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("loadingNotification", progress);
    }


    /**
     * 向RN端发送同步推送事件
     *
     * @param obj 以json形式发送的数据
     */
    public static void synchronizePush(HashMap obj) {
        // The map is sent as a JSON string, not as a native map.
        MyApp.getReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("synchronizePush", GsonUtils.objToJson(obj));
    }
}
