// Stand-in for Fresco's SimpleDraweeView: an ImageView that shows its controller's image through the
// Glide replacement of stubs/; nothing where the image can't be fetched.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.controller.AbstractDraweeController;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(AbstractDraweeController controller) {
        Glide.with(getContext()).load(controller.getUri()).into(this);
    }
}
