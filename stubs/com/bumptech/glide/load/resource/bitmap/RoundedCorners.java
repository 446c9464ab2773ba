// Stand-in for Glide's RoundedCorners: the image with its corners rounded by the given radius in pixels.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class RoundedCorners extends BitmapTransformation {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        return drawShaped(source, width, height, (canvas, paint) ->
                canvas.drawRoundRect(new RectF(0, 0, width, height), roundingRadius, roundingRadius, paint));
    }
}
