// Stand-in for Glide's CircleCrop: the centred square of the image, cut to a circle.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CircleCrop extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        return drawShaped(source, size, size, (canvas, paint) -> canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint));
    }
}
