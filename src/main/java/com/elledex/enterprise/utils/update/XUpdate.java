package com.elledex.enterprise.utils.update;

import android.app.Application;
import android.content.Context;

import com.elledex.enterprise.utils.update.entity.UpdateError;
import com.elledex.enterprise.utils.update.listener.OnUpdateFailureListener;
import com.elledex.enterprise.utils.update.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

/**
 * App-wide settings of the update library, given once by ThirdInitHelper.init. debug, wifiOnly,
 * isGet, isAutoMode, the params and silent install are kept for the library's own automatic
 * checking, which nothing here runs; the app checks through UpdateHelper.
 */
public class XUpdate {
    private static final XUpdate sInstance = new XUpdate();

    private Application mContext;
    private boolean mIsDebug;
    private boolean mIsWifiOnly;
    private boolean mIsGet;
    private boolean mIsAutoMode;
    private boolean mIsSilentInstall;
    private final Map<String, Object> mParams = new TreeMap<>();
    private IUpdateHttpService mIUpdateHttpService;
    private OnUpdateFailureListener mOnUpdateFailureListener;

    public static XUpdate get() {
        return sInstance;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean isSilentInstall) {
        mIsSilentInstall = isSilentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    public void init(Application application) {
        mContext = application;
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
