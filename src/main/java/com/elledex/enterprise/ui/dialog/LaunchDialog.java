/*
 * Full-screen dialog built from the launch layout that the user cannot cancel. On Android 9 and
 * later its window may draw under the display cutout. onCreate inflates the layout and sets up the
 * window, and setOnStartListener stores a click listener.
 */
package com.elledex.enterprise.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elledex.enterprise.R;
import com.elledex.enterprise.databinding.DialogLaucnBinding;
import com.elledex.enterprise.ui.adapter.LaunchAdapter;
import com.elledex.enterprise.ui.adapter.LaunchLineAdapter;
import com.elledex.enterprise.ui.dialog.base.WeakDialog;

public class LaunchDialog extends WeakDialog {
    DialogLaucnBinding mBinding;

    LaunchAdapter launchAdapter;
    LaunchLineAdapter lineAdapter;
    ViewPager viewPager;
    RecyclerView lineRecycler;
    ImageView ivStart;
    View.OnClickListener onStartListener;

    public void setOnStartListener(View.OnClickListener onStartListener) {
        this.onStartListener = onStartListener;
    }

    public LaunchDialog(Context context) {
        // The full-screen splash style is passed to WeakDialog as the dialog theme.
        super(context, R.style.SplashScreen_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogLaucnBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        // Back and an outside touch are both ignored, so the dialog stays until code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // 允许使用短边
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 布局不受屏幕边界限制
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // 适应刘海

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Short-edges mode lets content extend into the cutout on the short screen edges.
            // Together with FLAG_LAYOUT_NO_LIMITS, the layout can cover the whole display.
            // setAttributes applies the changed parameters to the window.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }
    }

}
