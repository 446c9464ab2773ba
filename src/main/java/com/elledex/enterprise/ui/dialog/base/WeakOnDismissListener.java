/*
 * Forwards a dialog's dismiss event to a listener reachable only through a weak reference, so the
 * dialog never keeps it alive; proxy just calls the constructor.
 */
package com.elledex.enterprise.ui.dialog.base;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class WeakOnDismissListener implements DialogInterface.OnDismissListener {

    private WeakReference<DialogInterface.OnDismissListener> mRef;

    public WeakOnDismissListener(DialogInterface.OnDismissListener real) {
        mRef = new WeakReference<>(real);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Null once the listener is collected or if null was wrapped; the event is then dropped.
        DialogInterface.OnDismissListener listener = mRef.get();
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    public static WeakOnDismissListener proxy(DialogInterface.OnDismissListener real){
        return new WeakOnDismissListener(real);
    }
}
