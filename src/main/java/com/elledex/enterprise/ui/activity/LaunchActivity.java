/*
 * Shows the launch screen for three seconds, then opens the main activity and finishes itself. A
 * single timer drives the navigation.
 */
package com.elledex.enterprise.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elledex.enterprise.MainActivity;
import com.elledex.enterprise.utils.RxLifecycleUtils;
import com.elledex.enterprise.utils.RxSchedulerUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The one-shot timer goes through the scheduler helper and is bound to this activity's
        // lifecycle before the callback starts the next activity.
        Observable
                .timer(3000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulerUtils.Obs_io_main())
                .to(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                        // Calling finish() takes the launch screen off the back stack, so Back
                        // from the main activity does not return here.
                        finish();
                    }
                });
    }
}
