/*
 * Receives push SDK callbacks and logs them. A custom message whose extra JSON has type 1 becomes
 * an EventMsg(102) on the event bus. Every override still calls its superclass method.
 */
package com.elledex.enterprise.receiver;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.elledex.enterprise.entity.EventMsg;
import com.elledex.enterprise.utils.EventBusUtils;
import com.elledex.enterprise.utils.GsonUtils;
import com.elledex.enterprise.utils.LogUtil;

public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onGeofenceReceived(Context context, String geofence) {
        LogUtil.e(geofence);
        super.onGeofenceReceived(context, geofence);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.e("onAliasOperatorResult");
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Any exception while reading or parsing the extra is printed and swallowed, so the
        // superclass call below still runs.
        try {
            String msg = customMessage.extra;
            LogUtil.e("推送消息", msg);
            if (!TextUtils.isEmpty(msg)) {
                // Backslashes are stripped before parsing, so an escaped extra such as
                // {\"type\":1} becomes {"type":1}.
                MessageType messageType = GsonUtils.jsonToObj(msg.replaceAll("\\\\", ""), MessageType.class);
                // Only type 1 posts an event; other types are parsed and then ignored.
                if (messageType.getType() == 1) {
                    EventBusUtils.post(new EventMsg(102));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMessage(context, customMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        // Logs whether the push connection opened or dropped.
        LogUtil.e(isConnected ? "极光推送连接开始" : "极光推送连接断开");
        super.onConnected(context, isConnected);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtil.e("点击通知打开回调起来");
        super.onNotifyMessageOpened(context, notificationMessage);
    }
}
