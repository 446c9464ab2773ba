package com.elledex.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elledex.enterprise.base.Constant;
import com.elledex.enterprise.ui.activity.LaunchActivity;
import com.elledex.enterprise.utils.SpUtils;
import com.elledex.versionserver.VersionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the host's part and no more. Starts the version-server stand-in, points the host
 * setting at it, launches LaunchActivity with the real MyApp, lets its 3000 ms pass, opens the
 * MainActivity it started and prints what the screen shows. Run by the README's start command; its
 * name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        VersionServer server = new VersionServer();
        SpUtils.putString(Constant.HOST_KEY, server.getHost());
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("Launch screen: " + launch.getClass().getSimpleName());
        Thread.sleep(3200);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("After 3000 ms: launch screen finished=" + launch.isFinishing() + ", opening " + next.getComponent().getShortClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  dialog " + dialog.getClass().getSimpleName() + ": " + texts(dialog.getWindow().getDecorView()));
            }
        }
        server.stop();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "] ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
