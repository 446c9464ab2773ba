/*
 * Gives every subclass the dialog_style_white theme through WeakDialog's constructor and leaves
 * the content to two abstract hooks.
 */
package com.elledex.enterprise.ui.dialog.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elledex.enterprise.R;

/**
 * Dialog whose content is getLayoutView(); initView() runs once that view is set.
 */
public abstract class BaseDialog extends WeakDialog {

    public BaseDialog(Context context) {
        super(context, R.style.dialog_style_white);
    }

    protected abstract View getLayoutView();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first created, usually on first show, so views a subclass builds
        // in these hooks do not exist before then.
        setContentView(getLayoutView());
        initView();
    }
}
