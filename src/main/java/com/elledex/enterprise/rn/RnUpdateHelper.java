/*
 * Lets JavaScript raise event-bus messages: hideDialog posts EventMsg code 100 and loadReactSuc
 * posts code 104. The response is left to whichever subscribers handle those codes.
 */
package com.elledex.enterprise.rn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.elledex.enterprise.entity.EventMsg;
import com.elledex.enterprise.utils.EventBusUtils;

public class RnUpdateHelper extends ReactContextBaseJavaModule {

    public RnUpdateHelper(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNUpdateHelper";
    }

    @ReactMethod
    public void hideDialog() {
        EventBusUtils.post(new EventMsg(100));
    }

    @ReactMethod
    public void loadReactSuc() {
        EventBusUtils.post(new EventMsg(104));
    }


}
