package com.elledex.enterprise.utils.update;

import android.app.Application;
import android.content.Context;

import com.elledex.enterprise.utils.update.entity.UpdateError;
import com.elledex.enterprise.utils.update.listener.OnUpdateFailureListener;
import com.elledex.enterprise.utils.update.proxy.IUpdateHttpService;

/**
 * App-wide settings of the update library, given once by ThirdInitHelper.init. Only the HTTP
 * service and the failure listener are used: debug, wifiOnly, isGet, isAutoMode, the params, silent
 * install and the application serve the library's own automatic checking, which nothing here runs
 * (the app checks through UpdateHelper), so they are accepted and not kept.
 */
public class XUpdate {
    private static final XUpdate sInstance = new XUpdate();

    private IUpdateHttpService mIUpdateHttpService;
    private OnUpdateFailureListener mOnUpdateFailureListener;

    public static XUpdate get() {
        return sInstance;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean isDebug) {
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    public XUpdate param(String key, Object value) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean isSilentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    public void init(Application application) {
    }

    IUpdateHttpService getIUpdateHttpService() {
        return mIUpdateHttpService;
    }

    static void onUpdateError(UpdateError error) {
        if (sInstance.mOnUpdateFailureListener != null) {
            sInstance.mOnUpdateFailureListener.onFailure(error);
        }
    }
}
