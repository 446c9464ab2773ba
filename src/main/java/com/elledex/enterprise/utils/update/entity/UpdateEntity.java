/*
 * Holds one release as the update flow reads it, filled through chained setters that each return
 * the entity. UpdateManager reads force to decide whether the prompt can close, showNotification
 * to post progress, and versionName in both the title and the APK file name. Flags default to
 * false and strings to null until they are set.
 */
package com.elledex.enterprise.utils.update.entity;

/**
 * A new APK version as the prompt shows it.
 */
public class UpdateEntity {
    /**
     * When false, UpdateManager.update shows nothing and reports NO_NEW_VERSION instead.
     */
    private boolean mHasUpdate;
    private boolean mIsForce;
    private boolean mShowNotification;
    private String mVersionName;
    private String mUpdateContent;
    private String mDownloadUrl;

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    /**
     * A forced update can't be closed or cancelled.
     */
    public boolean isForce() {
        return mIsForce;
    }

    public UpdateEntity setForce(boolean isForce) {
        mIsForce = isForce;
        return this;
    }

    public boolean isShowNotification() {
        return mShowNotification;
    }

    public UpdateEntity setShowNotification(boolean showNotification) {
        mShowNotification = showNotification;
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }
}
