package com.elledex.enterprise.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elledex.enterprise.utils.ScreenUtil;

/**
 * A view as tall as the system status bar, so content can start below it.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), ScreenUtil.getStatusBarHeight());
    }

    /**
     * Takes a colour resource id.
     */
    public void setBg(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
