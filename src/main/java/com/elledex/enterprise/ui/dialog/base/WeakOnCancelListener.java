/*
 * Forwards a dialog's cancel event to a listener reachable only through a weak reference, so the
 * dialog never keeps it alive; proxy just calls the constructor.
 */
package com.elledex.enterprise.ui.dialog.base;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class WeakOnCancelListener implements DialogInterface.OnCancelListener{

    private WeakReference<DialogInterface.OnCancelListener> mRef;

    public WeakOnCancelListener(DialogInterface.OnCancelListener real) {
        mRef = new WeakReference<>(real);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Null once the listener is collected or if null was wrapped; the event is then dropped.
        DialogInterface.OnCancelListener listener = mRef.get();
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    public static WeakOnCancelListener proxy(DialogInterface.OnCancelListener real){
        return new WeakOnCancelListener(real);
    }
}
