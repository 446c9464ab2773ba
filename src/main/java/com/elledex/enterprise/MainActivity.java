/*
 * Puts the launch dialog up at start, then the consent dialog over it while the stored
 * agree_policy flag is false, and builds one UpdateHelper for the activity's life. EventBus then
 * steers the rest: onEvent reacts to three EventMsg codes, and the one that dismisses the launch
 * dialog is what ends the launch screen. The activity stays subscribed from the start of onCreate
 * until onDestroy.
 */
package com.elledex.enterprise;

import android.os.Bundle;

import com.elledex.enterprise.entity.EventMsg;
import com.elledex.enterprise.helper.ThirdInitHelper;
import com.elledex.enterprise.helper.UpdateHelper;
import com.elledex.enterprise.inter.OnDataClick;
import com.elledex.enterprise.rn.EventEmitter;
import com.elledex.enterprise.ui.dialog.LaunchDialog;
import com.elledex.enterprise.ui.dialog.SecretDialog;
import com.elledex.enterprise.utils.EventBusUtils;
import com.elledex.enterprise.utils.SpUtils;
import com.facebook.react.ReactActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * Hosts React Native under the launch dialog until JS reports it has loaded, asks for consent on
 * first run, and checks for updates on each resume.
 */
public class MainActivity extends ReactActivity {
    private LaunchDialog launchDialog;
    private SecretDialog secretDialog;
    private UpdateHelper updateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the dialogs come up so no EventMsg posted meanwhile is missed; the
        // matching unregister is in onDestroy.
        EventBusUtils.register(this);
        ThirdInitHelper.getInstance().initMain();
        launchDialog = new LaunchDialog(this);
        launchDialog.show();
        if (!SpUtils.getBoolean("agree_policy", false)) {
            secretDialog = new SecretDialog(this);
            // Answer 1 runs the post-consent init and closes only the consent dialog; any other
            // answer finishes the whole activity.
            secretDialog.setOnDataClick(new OnDataClick<Integer>() {
                @Override
                public void itemClick(Integer data) {
                    if (data == 1) {
                        ThirdInitHelper.getInstance().initWithSubmit();
                        secretDialog.dismiss();
                    } else {
                        finish();
                    }
                }
            });
            secretDialog.show();
        }
        // Built here because onResume, which Android runs after onCreate, calls update() on it.
        updateHelper = new UpdateHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateHelper.update();
    }

    /**
     * MAIN delivery runs this on the UI thread, so dialogs can be touched here whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        switch (msg.getCode()) {
            case 100:
                updateHelper.hideLoad();
                break;
            case 102:
                // JS receives the map {type: 1}.
                HashMap<String, Object> push = new HashMap<>();
                push.put("type", 1);
                EventEmitter.synchronizePush(push);
                break;
            case 104:
                launchDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        updateHelper.destroy();
        super.onDestroy();
    }
}
