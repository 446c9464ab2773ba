/*
 * Shows an update prompt built from an UpdateEntity and the Builder's colours, downloads the APK,
 * then hands it to the package installer. update builds the dialog and wires its buttons; either
 * button calls download, whose callbacks drive the progress bar, an optional status-bar
 * notification and, on success, install. Failures, including an entity with no update, are
 * reported through XUpdate.onUpdateError instead of being thrown. The HTTP service must be set on
 * XUpdate before a download starts.
 */
package com.elledex.enterprise.utils.update;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.elledex.enterprise.R;
import com.elledex.enterprise.databinding.XupdateDialogUpdateBinding;
import com.elledex.enterprise.utils.DownProvider;
import com.elledex.enterprise.utils.update.entity.UpdateEntity;
import com.elledex.enterprise.utils.update.entity.UpdateError;
import com.elledex.enterprise.utils.update.proxy.IUpdateHttpService;

import java.io.File;

/**
 * Prompts for a new APK, downloads it through XUpdate's IUpdateHttpService into the app's cache and
 * starts its install.
 */
public class UpdateManager {
    /**
     * One fixed notification id means each notify replaces the previous progress notification, and
     * cancelNotification removes it by the same id.
     */
    private static final String CHANNEL_ID = "xupdate";
    private static final int NOTIFICATION_ID = 1000;

    private final Context mContext;
    private final boolean mSupportBackgroundUpdate;
    private final int mThemeColor;
    private final int mButtonTextColor;
    private final int mTopResId;
    /**
     * mBinding and mDialog are created by update and read by the download callbacks, so update
     * must run before download.
     */
    private XupdateDialogUpdateBinding mBinding;
    private Dialog mDialog;
    /**
     * The last percent posted to the notification; starting at -1 lets the first callback post
     * even when it reports 0.
     */
    private int mNotifiedPercent = -1;

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mSupportBackgroundUpdate = builder.supportBackgroundUpdate;
        mThemeColor = builder.themeColor;
        mButtonTextColor = builder.buttonTextColor;
        mTopResId = builder.topResId;
    }

    /**
     * Shows the prompt; an entity with no update only reports UpdateError.NO_NEW_VERSION.
     */
    public void update(final UpdateEntity entity) {
        if (!entity.isHasUpdate()) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.NO_NEW_VERSION, "no new version"));
            return;
        }
        mBinding = XupdateDialogUpdateBinding.inflate(LayoutInflater.from(mContext));
        mDialog = new Dialog(mContext, R.style.dialog_style_white);
        mDialog.setContentView(mBinding.getRoot());
        // A forced update can't be dismissed by back or an outside tap, and its close row is
        // hidden below, so only the update buttons remain.
        mDialog.setCancelable(!entity.isForce());
        mBinding.ivTop.setImageResource(mTopResId);
        mBinding.tvTitle.setText("是否升级到" + entity.getVersionName() + "版本？");
        mBinding.tvUpdateInfo.setText(entity.getUpdateContent());
        mBinding.btnUpdate.setBackgroundColor(mThemeColor);
        mBinding.btnUpdate.setTextColor(mButtonTextColor);
        mBinding.btnBackgroundUpdate.setBackgroundColor(mThemeColor);
        mBinding.btnBackgroundUpdate.setTextColor(mButtonTextColor);
        // The background button appears only when the Builder enabled it.
        mBinding.btnBackgroundUpdate.setVisibility(mSupportBackgroundUpdate ? View.VISIBLE : View.GONE);
        mBinding.llClose.setVisibility(entity.isForce() ? View.GONE : View.VISIBLE);
        mBinding.npbProgress.setReachedBarColor(mThemeColor);
        mBinding.ivClose.setOnClickListener(v -> mDialog.dismiss());
        // A foreground download keeps the dialog open and swaps both buttons for the progress bar.
        mBinding.btnUpdate.setOnClickListener(v -> {
            mBinding.btnUpdate.setVisibility(View.GONE);
            mBinding.btnBackgroundUpdate.setVisibility(View.GONE);
            mBinding.npbProgress.setVisibility(View.VISIBLE);
            download(entity);
        });
        // A background download closes the prompt first; progress is still written to the hidden
        // bar, and the notification shows only if the entity asks for it.
        mBinding.btnBackgroundUpdate.setOnClickListener(v -> {
            mDialog.dismiss();
            download(entity);
        });
        mDialog.show();
    }

    private void download(final UpdateEntity entity) {
        // The APK goes to cache/xupdate, named after the version, e.g. "app_2.1.0.apk" for version
        // "2.1.0".
        File dir = new File(mContext.getCacheDir(), "xupdate");
        String fileName = "app_" + entity.getVersionName() + ".apk";
        XUpdate.get().getIUpdateHttpService().download(entity.getDownloadUrl(), dir.getPath(), fileName,
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onProgress(float progress, long total) {
                        // progress runs from 0 to 1, so 0.456 becomes round(45.6) = 46.
                        int percent = Math.round(progress * 100);
                        mBinding.npbProgress.setProgress(percent);
                        // Several callbacks can round to the same percent; posting only on a
                        // change keeps the notification updates to at most 101.
                        if (entity.isShowNotification() && percent != mNotifiedPercent) {
                            mNotifiedPercent = percent;
                            notifyProgress(entity, percent);
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        cancelNotification();
                        // A forced prompt stays on screen while the installer opens.
                        if (!entity.isForce()) {
                            mDialog.dismiss();
                        }
                        install(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        cancelNotification();
                        // Only the update button comes back, so the user can retry from the
                        // prompt.
                        mBinding.npbProgress.setVisibility(View.GONE);
                        mBinding.btnUpdate.setVisibility(View.VISIBLE);
                        XUpdate.onUpdateError(new UpdateError(UpdateError.DOWNLOAD_FAILED, throwable.getMessage()));
                    }
                });
    }

    private void notifyProgress(UpdateEntity entity, int percent) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Android 8 and later need a channel; creating one that already exists with the same
        // values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载 " + entity.getVersionName())
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .build());
    }

    private void cancelNotification() {
        ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK is passed as a content URI whose authority is the package name plus
        // ".fileprovider".
        intent.setDataAndType(DownProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the URI, and NEW_TASK allows starting from a
        // Context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * The constructor is package-private, so callers get a Builder from XUpdate.newBuild; anything
     * not set stays 0 or false, and a colour of 0 is fully transparent.
     */
    public static class Builder {
        private final Context context;
        private boolean supportBackgroundUpdate;
        private int themeColor;
        private int buttonTextColor;
        private int topResId;

        Builder(Context context) {
            this.context = context;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        public Builder promptThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder promptButtonTextColor(int buttonTextColor) {
            this.buttonTextColor = buttonTextColor;
            return this;
        }

        public Builder promptTopResId(int topResId) {
            this.topResId = topResId;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
