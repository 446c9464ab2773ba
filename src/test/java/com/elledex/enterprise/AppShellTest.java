/*
 * Robolectric tests of the app shell: the launch screen, MainActivity's React Native modules, the
 * consent dialog, analytics, push and the agreement pages. Each test starts activities through the
 * AppTestSupport helpers, then checks the dialogs ShadowDialog recorded, the intents started, the
 * values in SpUtils and logCount's counts for a log tag and text. The modules are reached through
 * MyApp.getReactContext, which holds the current React context once MainActivity has started.
 */
package com.elledex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elledex.enterprise.rn.EventEmitter;
import com.elledex.enterprise.rn.RNVersionHelper;
import com.elledex.enterprise.rn.RnAnalyticHelper;
import com.elledex.enterprise.rn.RnPushHelper;
import com.elledex.enterprise.rn.RnSkipHelper;
import com.elledex.enterprise.rn.RnUpdateHelper;
import com.elledex.enterprise.ui.activity.LaunchActivity;
import com.elledex.enterprise.ui.activity.WebViewActivity;
import com.elledex.enterprise.ui.activity.test.PushTestActivity;
import com.elledex.enterprise.ui.dialog.LaunchDialog;
import com.elledex.enterprise.ui.dialog.SecretDialog;
import com.elledex.enterprise.utils.SpUtils;
import com.facebook.react.bridge.ReactApplicationContext;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest extends AppTestSupport {
    /**
     * The Robolectric application; the first test asserts it is the real MyApp.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity startMain() {
        return start(MainActivity.class).get();
    }

    /**
     * Returns the first recorded dialog of the given type; if there is none it fails the test with
     * an AssertionError that names the type.
     */
    private static <T> T dialog(Class<T> type) {
        for (Object dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void launchOpensMainAfterThreeSecondsAndFinishes() {
        // waitFor blocks until LaunchActivity finishes itself; the activity it started must then
        // be MainActivity.
        LaunchActivity launch = start(LaunchActivity.class).get();
        assertTrue(app instanceof MyApp);
        waitFor(launch::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainRegistersTheFiveModulesUnderTheirJsNames() {
        startMain();
        ReactApplicationContext context = MyApp.getReactContext();
        // MyApp's stored context must be the very instance the React instance manager is running.
        assertSame(context, ((MyApp) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext());
        assertTrue(context.getNativeModule("RNToolsManager") instanceof RNVersionHelper);
        assertTrue(context.getNativeModule("RNUpdateHelper") instanceof RnUpdateHelper);
        assertTrue(context.getNativeModule("RnAnalyticHelper") instanceof RnAnalyticHelper);
        assertTrue(context.getNativeModule("RNJPushManager") instanceof RnPushHelper);
        assertTrue(context.getNativeModule("RnSkipHelper") instanceof RnSkipHelper);
    }

    @Test
    public void firstRunShowsLaunchAndConsentAndAgreeStartsPushAndAnalytics() {
        // With agree_policy unset, both LaunchDialog and SecretDialog appear; agreeing must close
        // the consent dialog, store the flag, log the grant once, give JPush a non-empty
        // registration id and leave MainActivity running.
        MainActivity main = startMain();
        assertTrue(dialog(LaunchDialog.class).isShowing());
        SecretDialog secret = dialog(SecretDialog.class);
        click(secret.getWindow().getDecorView(), R.id.agree);
        assertFalse(secret.isShowing());
        assertTrue(SpUtils.getBoolean("agree_policy", false));
        assertEquals(1, logCount("UMConfigure", "submitPolicyGrantResult true"));
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertFalse(main.isFinishing());
    }

    @Test
    public void consentQuitFinishesMain() {
        MainActivity main = startMain();
        // Quitting the consent dialog must finish MainActivity itself.
        click(dialog(SecretDialog.class).getWindow().getDecorView(), R.id.quit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentIsNotAskedOnceGivenAndAnalyticsStartsOnCreate() {
        // Storing consent before start must suppress SecretDialog, and analytics init must then be
        // logged exactly once during creation.
        SpUtils.putBoolean("agree_policy", true);
        startMain();
        for (Object dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof SecretDialog);
        }
        assertEquals(1, logCount("UMConfigure", "init YOUR_UMENG_APPKEY"));
    }

    @Test
    public void fetchAppVersionGivesInstalledNameThenStoredBundleVersion() {
        startMain();
        RNVersionHelper module = MyApp.getReactContext().getNativeModule(RNVersionHelper.class);
        List<Object> got = new ArrayList<>();
        module.fetchAppVersion(args -> got.addAll(Arrays.asList(args)));
        SpUtils.putString("version_string", "1.0.7");
        module.fetchAppVersion(args -> got.addAll(Arrays.asList(args)));
        assertEquals(Arrays.asList("1.0.0", "1.0.0", "1.0.0", "1.0.7"), got);
    }

    @Test
    public void loadReactSucDismissesLaunchDialog() {
        startMain();
        LaunchDialog launch = dialog(LaunchDialog.class);
        // JS reporting a successful load must close the launch dialog.
        MyApp.getReactContext().getNativeModule(RnUpdateHelper.class).loadReactSuc();
        assertFalse(launch.isShowing());
    }

    @Test
    public void analyticsModuleLogsPagesAndEvents() {
        startMain();
        RnAnalyticHelper module = MyApp.getReactContext().getNativeModule(RnAnalyticHelper.class);
        // initWithAppkey must log "init key1 web 1"; an event with no attributes logs an empty
        // map, and one key-value pair logs as {item=7}.
        module.initWithAppkey("key1", "web");
        module.beginLogPageView("Home");
        module.endLogPageView("Home");
        module.event("tap");
        module.event("buy", "item", "7");
        assertEquals(1, logCount("UMConfigure", "init key1 web 1"));
        assertEquals(1, logCount("MobclickAgent", "onPageStart Home"));
        assertEquals(1, logCount("MobclickAgent", "onPageEnd Home"));
        assertEquals(1, logCount("MobclickAgent", "onEventObject tap {}"));
        assertEquals(1, logCount("MobclickAgent", "onEventObject buy {item=7}"));
    }

    @Test
    public void submitPolicyStoresConsentOnlyOnce() {
        startMain();
        RnAnalyticHelper module = MyApp.getReactContext().getNativeModule(RnAnalyticHelper.class);
        // The second submitPolicy must not log the grant again, while the flag stays stored.
        module.submitPolicy();
        module.submitPolicy();
        assertTrue(SpUtils.getBoolean("agree_policy", false));
        assertEquals(1, logCount("UMConfigure", "submitPolicyGrantResult"));
    }

    @Test
    public void pushModuleSetsAliasLogsOutAndGivesRegistrationId() {
        startMain();
        RnPushHelper module = MyApp.getReactContext().getNativeModule(RnPushHelper.class);
        // setAlias and logSuccess each log their number under JPush, and logout logs deleteAlias
        // once.
        module.setAlias("13900000000");
        module.logSuccess("13900000001");
        module.logout();
        assertEquals(1, logCount("JPush", " 13900000000"));
        assertEquals(1, logCount("JPush", " 13900000001"));
        assertEquals(1, logCount("JPush", "deleteAlias"));
        // After JPushInterface.init, the callback must receive the same id that JPushInterface
        // reports.
        JPushInterface.init(app);
        Object[] got = new Object[1];
        module.getRegistrationID(args -> got[0] = args[0]);
        assertEquals(JPushInterface.getRegistrationID(app), got[0]);
    }

    @Test
    public void skipModuleOpensAgreementsInWebView() {
        startMain();
        RnSkipHelper module = MyApp.getReactContext().getNativeModule(RnSkipHelper.class);
        // getNextStartedActivity gives the most recent intent first, so the secret-rule intent
        // comes out before the user-rule one.
        module.toUserRule();
        module.toSecretRule();
        Intent secret = shadowOf(app).getNextStartedActivity();
        Intent user = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("http://www.app-vendor.example/serve.html", user.getStringExtra("url"));
        assertEquals("用户协议", user.getStringExtra("title"));
        assertEquals("http://www.app-vendor.example/privacy.html", secret.getStringExtra("url"));
    }

    @Test
    public void showLoadingIsDroppedWithoutReactContextAndEmittedWithIt() {
        // With no React context, showLoading must emit nothing; once MainActivity has started, the
        // same call must reach JS as a loadingNotification event.
        MyApp.setReactContext(null);
        EventEmitter.showLoading(10);
        assertEquals(0, logCount("ReactNativeJS", "loadingNotification"));
        startMain();
        EventEmitter.showLoading(20);
        assertEquals(1, logCount("ReactNativeJS", "emit [loadingNotification, 20]"));
    }

    private void sendPush(String extra) {
        // The broadcast is limited to the app's own package and carries the test JSON as the JPush
        // extra.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName());
        app.sendBroadcast(intent.putExtra(JPushInterface.EXTRA_EXTRA, extra));
        waitFor(() -> true);
    }

    @Test
    public void pushOfTypeOneReachesJsAndOtherMessagesDoNot() {
        startMain();
        // Type 2 and text that is not JSON must both be ignored.
        sendPush("{\"type\":2}");
        sendPush("not json");
        assertEquals(0, logCount("ReactNativeJS", "synchronizePush"));
        // This extra holds backslash-escaped quotes, and the emitted payload must be plain
        // {"type":1}, so the receiver has to strip them before reading the type.
        sendPush("{\\\"type\\\":1}");
        assertEquals(1, logCount("ReactNativeJS", "emit [synchronizePush, {\"type\":1}]"));
    }

    @Test
    public void pushTestScreenBindsUnbindsAndShowsRegistrationId() {
        // Bind must also store consent and set the alias 13800000000, unbind must delete the
        // alias, and select must log the current registration id.
        PushTestActivity activity = start(PushTestActivity.class).get();
        android.view.View root = activity.findViewById(android.R.id.content);
        click(root, R.id.btn_bind);
        assertTrue(SpUtils.getBoolean("agree_policy", false));
        assertEquals(1, logCount("JPush", " 13800000000"));
        click(root, R.id.btn_unbind);
        assertEquals(1, logCount("JPush", "deleteAlias"));
        click(root, R.id.btn_select);
        assertEquals(1, logCount("LogUtil", "RegistrationID:=" + JPushInterface.getRegistrationID(app)));
    }
}
