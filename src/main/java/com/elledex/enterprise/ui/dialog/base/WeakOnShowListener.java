/*
 * Forwards a dialog's show event to a listener reachable only through a weak reference, so the
 * dialog never keeps it alive; proxy just calls the constructor.
 */
package com.elledex.enterprise.ui.dialog.base;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class WeakOnShowListener implements DialogInterface.OnShowListener {

    private WeakReference<DialogInterface.OnShowListener> mRef;

    public WeakOnShowListener(DialogInterface.OnShowListener real) {
        mRef = new WeakReference<DialogInterface.OnShowListener>(real);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Null once the listener is collected or if null was wrapped; the event is then dropped.
        DialogInterface.OnShowListener listener = mRef.get();
        if (listener != null) {
            listener.onShow(dialog);
        }
    }

    public static WeakOnShowListener proxy(DialogInterface.OnShowListener real){
        return new WeakOnShowListener(real);
    }
}
