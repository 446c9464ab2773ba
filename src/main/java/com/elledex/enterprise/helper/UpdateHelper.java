/*
 * Asks the server whether the running app is out of date and applies the answer in one of two
 * ways. A full renewal (is_renew) becomes an XUpdate entity and goes through XUpdate's own prompt.
 * Otherwise the server describes a zip bundle. It is downloaded, checked against the server's MD5,
 * unpacked into the version cache and handed to LoadBundleHelper. The isLoad flag stops
 * overlapping checks. The isFirst flag sends the first check of this helper's life through a
 * blocking dialog, and later checks through a background download. Stored preferences
 * ("update_md5", "version_string", "update_bundle_md5", "down_success") carry the result across
 * launches. destroy should be called when the activity ends.
 */
package com.elledex.enterprise.helper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.JsonObject;
import com.elledex.enterprise.MyApp;
import com.elledex.enterprise.R;
import com.elledex.enterprise.base.FileConstant;
import com.elledex.enterprise.entity.VersionEntity;
import com.elledex.enterprise.http.ApiHelper;
import com.elledex.enterprise.inter.OnViewClick;
import com.elledex.enterprise.ui.dialog.ConfirmDialog;
import com.elledex.enterprise.ui.dialog.ConfirmForceDialog;
import com.elledex.enterprise.ui.dialog.LoadDialog;
import com.elledex.enterprise.utils.FileUtils;
import com.elledex.enterprise.utils.GsonUtils;
import com.elledex.enterprise.utils.LogUtil;
import com.elledex.enterprise.utils.Md5Utils;
import com.elledex.enterprise.utils.PackageUtil;
import com.elledex.enterprise.utils.PathUtils;
import com.elledex.enterprise.utils.RxLifecycleUtils;
import com.elledex.enterprise.utils.RxSchedulerUtils;
import com.elledex.enterprise.utils.SpUtils;
import com.elledex.enterprise.utils.ZipUtils;
import com.elledex.enterprise.utils.permission.PerSettingUtils;
import com.elledex.enterprise.utils.update.XUpdate;
import com.elledex.enterprise.utils.update.entity.UpdateEntity;
import com.elledex.enterprise.utils.update.proxy.impl.DefaultUpdateParser;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class UpdateHelper {
    /**
     * Used to build every dialog, to request permissions and to bind both network subscriptions to
     * its lifecycle.
     */
    private AppCompatActivity activity;
    private LoadBundleHelper loadBundleHelper;
    LoadDialog loadDialog;
    ConfirmDialog perDialog;
    ConfirmForceDialog updateDialog;
    ConfirmForceDialog updateDialog2;
    /**
     * Set by update from the server response and read by downBundle, so a download only works
     * after a check has filled these three fields.
     */
    private String downUrl;
    private String fileZipMd5;
    private String busVersion;
    /**
     * True from the start of a check until its final branch. Each success, error or "nothing to
     * do" path must set it back to false, or later update calls are ignored.
     */
    boolean isLoad = false;
    long systemMills = 0;
    /**
     * True until the first check ends or a download starts. It chooses between the blocking dialog
     * and the background download, and limits the cache cleanup to the first empty answer.
     */
    boolean isFirst = true;

    public UpdateHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public long getSystemMills() {
        return systemMills;
    }

    public void setSystemMills(long systemMills) {
        this.systemMills = systemMills;
    }

    /**
     * Returns at once while a check or download is still running. Otherwise it sends the package
     * name, platform "1" and the installed version name to the version endpoint.
     */
    public void update() {
        if (isLoad) {
            return;
        }
        isLoad = true;
        Map<String, Object> params = new HashMap<>();
        params.put("app_name", activity.getPackageName());
        params.put("platform", "1");
        params.put("version_string_app", PackageUtil.getVersionName(MyApp.getInstance()));
        ApiHelper.get("versions/new-versions", params)
                .compose(RxSchedulerUtils.Obs_io_main())
                .to(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject json) throws Throwable {
                        if (json != null) {
                            VersionEntity versionEntity = GsonUtils.jsonToObj(json, VersionEntity.class);
                            // A null body, a non-zero code or missing data all count as "no
                            // update". On the first check, the update cache is also cleared by
                            // FileUtils.delAllFile, which is given the current version name. Both
                            // the normal and the failing cleanup reset the flags, so the next
                            // check can run.
                            if (versionEntity == null || versionEntity.getCode() != 0 || versionEntity.getData() == null) {
                                try {
                                    if (isFirst) {
                                        FileUtils.delAllFile(PathUtils.getUpdateCache(MyApp.getInstance()), PackageUtil.getVersionName(MyApp.getInstance()));
                                    }
                                    isFirst = false;
                                    isLoad = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    isFirst = false;
                                    isLoad = false;
                                }
                            } else {
                                // A full app renewal: XUpdate's dialog takes over with background
                                // updating off and a notification shown. Parser or builder
                                // failures are only printed.
                                if (versionEntity.getData().isIs_renew()) {
                                    isFirst = false;
                                    try {
                                        UpdateEntity updateEntity = new DefaultUpdateParser()
                                                .parseFromEntity(versionEntity);
                                        updateEntity.setShowNotification(true);
                                        XUpdate.newBuild(activity)
                                                .supportBackgroundUpdate(false)
                                                .promptThemeColor(activity.getResources().getColor(R.color.update_theme_color))
                                                .promptButtonTextColor(activity.getResources().getColor(R.color.color_white))
                                                .promptTopResId(R.mipmap.bg_update_top)
                                                .build().update(updateEntity);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    downUrl = versionEntity.getData().getDownload_url();
                                    fileZipMd5 = versionEntity.getData().getMd5();
                                    busVersion = versionEntity.getData().getVersion_string();
                                    String oldMD5 = SpUtils.getString("update_md5", "");
                                    // A bundle is needed only when the server gives a non-empty
                                    // MD5 that differs from the one saved after the last verified
                                    // download. For example, stored "" and server "abc" leads to
                                    // an update, while stored "abc" and server "abc" ends the
                                    // check.
                                    if (!TextUtils.isEmpty(fileZipMd5) && !oldMD5.equals(fileZipMd5)) {
                                        // The first check forces the user through the update
                                        // dialog. Later checks download first and ask afterwards.
                                        if (isFirst) {
                                            showUpdateDialog();
                                        } else {
                                            startUpdateBundle();
                                        }
                                    } else {
                                        isFirst = false;
                                        isLoad = false;
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed request clears only isLoad. isFirst stays as it was, so a first
                        // check that failed will still show the dialog on its next try.
                        isLoad = false;
                    }
                });

    }

    /**
     * Loads the default bundle before prompting. The dialog is built and shown only the first
     * time. If updateDialog already exists, this method shows nothing. Confirming shows the
     * loading dialog and downloads with isShowDialog false, so the bundle loads right after the
     * download without a second prompt.
     */
    public void showUpdateDialog() {
        if (loadBundleHelper == null) {
            loadBundleHelper = new LoadBundleHelper(activity);
        }
        loadBundleHelper.loadDefaultBundle();
        if (updateDialog == null) {
            updateDialog = new ConfirmForceDialog(activity, "更新提示", "当前版本需要更新才能使用，请点击确认快速更新！");
            updateDialog.setOnConfirmClick(new OnViewClick() {
                @Override
                public void onClick() {
                    if (loadDialog == null) {
                        loadDialog = new LoadDialog(activity);
                    }
                    loadDialog.show();
                    downBundle(false);
                }
            });
            updateDialog.show();
        }
    }

    /**
     * Background path. Below Android M, storage permission is granted at install, so the download
     * starts at once. On newer versions no request is made when the cache path is app-private or
     * the permission is already held.
     */
    private void startUpdateBundle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            downBundle(true);
            return;
        }
        int writeStatus = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (com.elledex.enterprise.utils.update.utils.FileUtils.isPrivatePath(MyApp.getInstance(),PathUtils.getVersionCachePath(MyApp.getInstance())) || writeStatus == PackageManager.PERMISSION_GRANTED) {
            downBundle(true);
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            downBundle(true);
                        } else {
                            // Denied, but Android still allows asking again: the dialog's confirm
                            // button runs this whole method again. isLoad stays true while the
                            // dialog is waiting.
                            if (permission.shouldShowRequestPermissionRationale) {
                                if (perDialog == null) {
                                    perDialog = new ConfirmDialog(activity);
                                }
                                perDialog.setMessage("更新提示", "更新版本，需要本地读写权限，请同意权限提示！");
                                perDialog.setOnConfirmClick(new OnViewClick() {
                                    @Override
                                    public void onClick() {
                                        startUpdateBundle();
                                    }
                                });
                                perDialog.show();
                            } else {
                                // Denied permanently: confirming opens the system permission page.
                                // It then shows the update dialog again if one exists, or else
                                // clears isLoad so a later check can retry.
                                if (perDialog == null) {
                                    perDialog = new ConfirmDialog(activity);
                                }
                                perDialog.setMessage("更新提示", "当前应用缺少读写权限，无法下载更新文件\n现在去开启权限");
                                perDialog.setOnConfirmClick(new OnViewClick() {
                                    @Override
                                    public void onClick() {
                                        PerSettingUtils.getInstance(activity).jumpPermissionPage();
                                        if (updateDialog != null) {
                                            updateDialog.show();
                                        } else {
                                            isLoad = false;
                                        }
                                    }
                                });
                                perDialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Clears isFirst before the request, so any later check takes the background path even if this
     * download fails. Writing the file, hashing it and unzipping all run on an io thread. Only the
     * result comes back to the main thread.
     */
    private void downBundle(boolean isShowDialog) {
        isFirst = false;
        ApiHelper.down(downUrl)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBody, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(ResponseBody body) throws Throwable {
                        try {
                            // Set to false before writing and to true only after every preference
                            // below is saved, so a download that is cut off leaves it false.
                            SpUtils.putBoolean("down_success", false);
                            InputStream is = body.byteStream();
                            String zipFilePath = FileConstant.getBundleZip();
                            File zipFile = FileUtils.writeFile(zipFilePath, is);
                            LogUtil.d("md5=" + Md5Utils.getFileMD5(zipFile));
                            // The zip is accepted only if its MD5 string equals the server's value
                            // exactly. A mismatch, or any exception while writing or unzipping,
                            // becomes the same error and leaves "update_md5" unchanged, so the
                            // next check downloads again.
                            if (Md5Utils.getFileMD5(zipFile).equals(fileZipMd5)) {
                                ZipUtils.UnZipFolder(zipFilePath, PathUtils.getVersionCachePath(MyApp.getInstance()));
                                // Saves the MD5 of the unpacked bundle file along with the zip's
                                // MD5 and the bundle version, then deletes the zip.
                                String md5 = Md5Utils.getFileMD5(new File(FileConstant.getBundleFile()));
                                SpUtils.putString("update_md5", fileZipMd5);
                                SpUtils.putString("version_string", busVersion);
                                SpUtils.putString("update_bundle_md5", md5);
                                SpUtils.putBoolean("down_success", true);
                                FileUtils.delete(new File(zipFilePath));
                                LogUtil.d("下载成功！");
                                return Observable.just(true);
                            } else {
                                return Observable.error(new Throwable("下载失败！"));
                            }
                        } catch (Exception e) {
                            return Observable.error(new Throwable("下载失败！"));
                        }
                    }
                })
                .compose(RxSchedulerUtils.Obs_io_main())
                .to(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        // The flatMap above emits only true or an error, so this branch runs on
                        // every successful download.
                        if (aBoolean) {
                            // Background downloads ask the user before loading. The dialog is
                            // created here only if showUpdateDialog has not already created one.
                            if (isShowDialog) {
                                if (updateDialog == null) {
                                    updateDialog = new ConfirmForceDialog(activity, "更新提示", "当前版本需要更新才能使用，请点击确认快速更新！");
                                    updateDialog.setOnConfirmClick(new OnViewClick() {
                                        @Override
                                        public void onClick() {
                                            if (loadBundleHelper == null) {
                                                loadBundleHelper = new LoadBundleHelper(activity);
                                            }
                                            if (loadDialog == null) {
                                                loadDialog = new LoadDialog(activity);
                                            }
                                            loadDialog.show();
                                            loadBundleHelper.loadBundle();
                                            // The check counts as finished once bundle loading has
                                            // started. The loading dialog stays up until hideLoad
                                            // or destroy.
                                            isLoad = false;
                                        }
                                    });
                                }
                                updateDialog.show();
                            } else {
                                if (loadBundleHelper == null) {
                                    loadBundleHelper = new LoadBundleHelper(activity);
                                }
                                if (loadDialog == null) {
                                    loadDialog = new LoadDialog(activity);
                                }
                                loadDialog.show();
                                loadBundleHelper.loadBundle();
                                isLoad = false;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Logs the error message if it is not empty, closes the loading dialog and
                        // frees isLoad so update can run again.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            LogUtil.e(throwable.getMessage());
                        }
                        if (loadDialog != null && loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                        isLoad = false;
                    }
                });
    }

    /**
     * Closes the loading dialog that was opened before loadBundle or a forced download.
     */
    public void hideLoad() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Closes any loading or update dialog that is still showing, so neither stays attached to an
     * activity that is finishing.
     */
    public void destroy() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }
}
