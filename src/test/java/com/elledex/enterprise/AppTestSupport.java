/*
 * Before each test a local VersionServer is started, its host is saved under Constant.HOST_KEY and
 * ShadowLog is cleared. After each test, every activity built through start is torn down, and only
 * then is the server stopped. waitFor, logCount and click let subclasses drive the main looper and
 * read log lines.
 */
package com.elledex.enterprise;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.elledex.enterprise.base.Constant;
import com.elledex.enterprise.utils.SpUtils;
import com.elledex.versionserver.VersionServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the version-server stand-in and points the host setting at it, so no test reaches the
 * production host; destroys the activities a test built, so they leave EventBus and the stack.
 */
public abstract class AppTestSupport {
    protected VersionServer server;
    /**
     * Holds every controller made by start, so that stopAll can take each one down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new VersionServer();
        SpUtils.putString(Constant.HOST_KEY, server.getHost());
        // Clears log lines left by earlier tests, so logCount sees only this test's lines.
        ShadowLog.clear();
    }

    @After
    public void stopAll() {
        for (ActivityController<?> controller : controllers) {
            // Runs in the real teardown order. It expects each activity to be in a state where
            // pause is allowed.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type) {
        // Robolectric's setup runs create, start, postCreate, resume and visible, so the returned
        // activity is already resumed.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        return controller;
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time. Each pass idles the main looper first, so work posted
        // from background threads runs before the condition is read.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep lets worker threads progress between polls. Ten seconds at 20 ms gives
                // about 500 polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of dropping it.
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    protected static long logCount(String tag, String part) {
        // Matching is by substring. For example, part "--> GET h/a/b" also matches a message "-->
        // GET h/a/b?k=v".
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(part)).count();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles the looper so handlers posted by the click have run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
