/*
 * Draws one horizontal line in three parts: a coloured reached part, the percent text right after
 * it, and a light grey rest up to the right edge. setProgress and setReachedBarColor store a value
 * and invalidate, and onDraw works out every position again from the current width.
 */
package com.elledex.enterprise.utils.update.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar with the percentage written at the end of its reached part.
 */
public class NumberProgressBar extends View {
    private final int mMax = 100;
    private int mProgress;
    private int mReachedBarColor = Color.rgb(66, 145, 241);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are ignored, and the old progress stays.
        if (progress >= 0 && progress <= mMax) {
            mProgress = progress;
            invalidate();
        }
    }

    public void setReachedBarColor(int color) {
        mReachedBarColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With mMax at 100, the text is just the progress, e.g. "50%".
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mPaint.measureText(text);
        float gap = textWidth / 4;
        // Room for the text and a gap on each side is taken off before scaling: with width 400,
        // text 24 wide, gap 6 and progress 50, reachedEnd is 182, the text starts at 188 and the
        // grey line at 218.
        float reachedEnd = (getWidth() - textWidth - 2 * gap) * mProgress / mMax;
        float centerY = getHeight() / 2f;
        mPaint.setColor(mReachedBarColor);
        mPaint.setStrokeWidth(4);
        canvas.drawLine(0, centerY, reachedEnd, centerY, mPaint);
        // Shifting the baseline by half of descent plus ascent centres the text vertically on the
        // line.
        canvas.drawText(text, reachedEnd + gap, centerY - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(reachedEnd + textWidth + 2 * gap, centerY, getWidth(), centerY, mPaint);
    }
}
