/*
 * Sets up the app's third-party services: the XUpdate update engine, Umeng analytics and JPush
 * push messaging. Every Umeng and JPush call is gated by the stored "agree_policy" flag.
 * initWithSubmit is the one-time path for the moment the user first agrees: it starts everything
 * and then records consent. On later launches, preInit and initMain do the same start-up split
 * across two points. init configures XUpdate alone and does not check consent.
 */
package com.elledex.enterprise.helper;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.elledex.enterprise.MyApp;
import com.elledex.enterprise.base.Constant;
import com.elledex.enterprise.http.OKHttpUpdateHttpService;
import com.elledex.enterprise.utils.SpUtils;
import com.elledex.enterprise.utils.ToastUtil;
import com.elledex.enterprise.utils.update.XUpdate;
import com.elledex.enterprise.utils.update.entity.UpdateError;
import com.elledex.enterprise.utils.update.listener.OnUpdateFailureListener;
import com.elledex.enterprise.utils.update.utils.UpdateUtils;
import com.umeng.commonsdk.UMConfigure;

public class ThirdInitHelper {

    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    /**
     * Holder idiom: the JVM creates the single instance when getInstance first touches Holder, and
     * class initialisation makes that creation thread-safe.
     */
    private static class Holder {
        private static final ThirdInitHelper instance = new ThirdInitHelper();
    }

    public static ThirdInitHelper getInstance() {
        return Holder.instance;
    }

    /**
     * Configures XUpdate for Wi-Fi-only GET checks in manual mode. It sends the installed version
     * code and the package name as request parameters.
     */
    public void init() {
        XUpdate.get()
                .debug(true)
                .isWifiOnly(true)
                .isGet(true)
                .isAutoMode(false)
                .param("versionCode", UpdateUtils.getVersionCode(MyApp.getInstance()))
                .param("appKey", MyApp.getInstance().getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        // A "no new version" result is normal, so only other failures raise a
                        // toast.
                        if (error.getCode() != UpdateError.NO_NEW_VERSION) {
                            ToastUtil.shortToast(error.toString());
                        }
                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(MyApp.getInstance());
    }

    /**
     * Runs only if consent was stored in an earlier session, so nothing starts before the user has
     * agreed.
     */
    public void preInit() {
        if (SpUtils.getBoolean("agree_policy", false)) {
            UMConfigure.preInit(MyApp.getInstance(), UMENG_APPKEY, "android");
            JPushInterface.setDebugMode(Constant.isDebug());
            JPushInterface.init(MyApp.getInstance());
        }
    }

    public void initWithSubmit() {
        // Runs only while consent is not yet stored, so calling it again later does nothing. The
        // flag is written last: if any earlier call throws, it stays false and the next call
        // repeats the whole start-up.
        if (!SpUtils.getBoolean("agree_policy", false)) {
            UMConfigure.submitPolicyGrantResult(MyApp.getInstance(), true);
            UMConfigure.preInit(MyApp.getInstance(), UMENG_APPKEY, "android");
            UMConfigure.init(MyApp.getInstance(), UMENG_APPKEY, "android", UMConfigure.DEVICE_TYPE_PHONE, "");
            JCollectionAuth.setAuth(MyApp.getInstance(),true);
            JPushInterface.setDebugMode(Constant.isDebug());
            JPushInterface.init(MyApp.getInstance());
            SpUtils.putBoolean("agree_policy", true);
        }
    }

    /**
     * Completes the Umeng start that preInit began, again only after consent.
     */
    public void initMain() {
        if (SpUtils.getBoolean("agree_policy", false)) {
            UMConfigure.init(MyApp.getInstance(), UMENG_APPKEY, "android", UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }

}
