/*
 * Pushes each activity when it is created and removes it when destroyed; those are the only two
 * callbacks that change state, the other five are empty.
 */
package com.elledex.enterprise.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Stack of the live activities, kept by MyApp's activity-lifecycle callbacks.
 */
public class ActivityManagers implements Application.ActivityLifecycleCallbacks {
    private final Stack<Activity> activities = new Stack<>();

    /**
     * The holder class loads on the first getInstance() call, which gives lazy, thread-safe
     * creation of the single instance.
     */
    private static class Holder {
        private static final ActivityManagers instance = new ActivityManagers();
    }

    public static ActivityManagers getInstance() {
        return Holder.instance;
    }

    /**
     * The most recently created activity still alive, or null.
     */
    public Activity currentActivity() {
        // Top is the last created, not the last resumed: focus changes with no create or destroy
        // do not move it.
        return activities.isEmpty() ? null : activities.peek();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove drops the first equal entry wherever it sits, not only the top.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
