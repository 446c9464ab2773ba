/*
 * A Dialog that wraps each cancel, dismiss and show listener in a weak-reference proxy before
 * handing it to the platform Dialog.
 */
package com.elledex.enterprise.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Description:监听器以弱引用持有的dialog<br>
 */
public class WeakDialog extends Dialog {

    public WeakDialog(Context context) {
        super(context);
    }

    public WeakDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        // Only the wrapper is kept, so the caller must hold the real listener or its events stop
        // after it is collected.
        super.setOnCancelListener(WeakOnCancelListener.proxy(listener));
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(WeakOnDismissListener.proxy(listener));
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        super.setOnShowListener(WeakOnShowListener.proxy(listener));
    }

}
