/*
 * Loading dialog that shows an animated image fetched by Fresco from a remote address and plays it
 * automatically. The user can close it with Back but not by touching outside.
 */
package com.elledex.enterprise.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elledex.enterprise.R;
import com.elledex.enterprise.databinding.DialogLoadBinding;
import com.elledex.enterprise.ui.dialog.base.WeakDialog;

public class LoadDialog extends WeakDialog {
    DialogLoadBinding mBinding;
    SimpleDraweeView drawView;

    public LoadDialog(Context context) {
        super(context, R.style.custom_progress_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogLoadBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        setCanceledOnTouchOutside(false);
        setCancelable(true);

        drawView = mBinding.loadView;

        // A new controller is built and attached in each onCreate. With auto-play on, the
        // animation starts once the image loads, with no further call.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("https://oss.company.example/background/load.gif")).build();
        drawView.setController(controller);
    }
}
