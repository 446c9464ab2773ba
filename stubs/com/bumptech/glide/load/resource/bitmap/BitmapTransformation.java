// Stand-in for Glide's BitmapTransformation: turns a decoded bitmap into the one to show.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public abstract class BitmapTransformation {
    public abstract Bitmap transform(Bitmap source);

    /** A width x height bitmap holding the shape that the painter draws, filled with the centred source. */
    Bitmap drawShaped(Bitmap source, int width, int height, ShapePainter painter) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate((width - source.getWidth()) / 2f, (height - source.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        painter.paint(new Canvas(out), paint);
        return out;
    }

    interface ShapePainter {
        void paint(Canvas canvas, Paint paint);
    }
}
