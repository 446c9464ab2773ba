// Stand-in for React Native's ReactActivity: starts the host's React instance on create and makes
// itself the context's current activity while it lives.
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReactContext;

public abstract class ReactActivity extends AppCompatActivity {

    protected ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getReactInstanceManager().createReactContextInBackground();
        // React Native builds the context asynchronously, so it may be null here; this stub's
        // manager builds it at once.
        getReactInstanceManager().getCurrentReactContext().setCurrentActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getReactInstanceManager().getCurrentReactContext().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        ReactContext context = getReactInstanceManager().getCurrentReactContext();
        if (context != null && context.getCurrentActivity() == this) {
            context.setCurrentActivity(null);
        }
        super.onDestroy();
    }
}
