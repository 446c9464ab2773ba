/*
 * Loads images into ImageViews with Glide, from strings, resource ids or Uris, either plain, as
 * GIFs, circle-cropped or with rounded corners. Each loader first returns silently on a null
 * target, then loads only when isValidContextForGlide accepts the context. Plain and GIF loads
 * reuse one RequestOptions instance owned by the singleton, while the circle and rounded loads
 * build fresh options on each call.
 */
package com.elledex.enterprise.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elledex.enterprise.R;

public class GlideUtil {
    private final String TAG = "ImageUtil";
    /**
     * Changed by each plain or GIF load; every such method sets both placeholder and error before
     * applying it, so one call's error drawable is replaced by the next call's.
     */
    RequestOptions requestOptions = new RequestOptions();

    /**
     * Holder class: INSTANCE is created the first time getInstance touches it, and class
     * initialization makes that creation happen once.
     */
    private static class GlideUtilHolder {
        private static final GlideUtil INSTANCE = new GlideUtil();
    }

    public GlideUtil() {
    }

    public static GlideUtil getInstance() {
        return GlideUtilHolder.INSTANCE;
    }

    /**
     * 显示gif图片
     */
    public void loadGif(Context context, String imgUrl, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (isValidContextForGlide(context)) {
            //加载gif
            requestOptions.placeholder(R.drawable.plac_img).error(R.drawable.plac_img);
            // asGif decodes the source as an animated GIF; DiskCacheStrategy.RESOURCE stores the
            // decoded result on disk rather than the original download.
            Glide.with(context)
                    .asGif()
                    .load(imgUrl == null ? "" : imgUrl)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);

        }
    }

    /**
     * 普通加载
     */
    public void setImgUrl(Context context, String imgUrl, final ImageView target) {
        if (target == null) {
            return;
        }
        if (isValidContextForGlide(context)) {
            requestOptions.placeholder(R.drawable.plac_img).error(R.drawable.plac_img);
            // A null url becomes an empty string before it reaches Glide, as in the other String
            // and Uri loaders.
            Glide.with(context).load(imgUrl == null ? "" : imgUrl).apply(requestOptions).into(target);
        }
    }

    public void setImgUrl(Context context, int imgId, final ImageView target) {
        if (target == null) {
            return;
        }
        if (isValidContextForGlide(context)) {
            requestOptions.placeholder(R.drawable.plac_img).error(R.drawable.plac_img);
            // The int is loaded as a drawable resource id, with the same shared placeholder and
            // error drawables.
            Glide.with(context).load(imgId).apply(requestOptions).into(target);
        }
    }


    public void setImgUrl(Context context, Uri imgUrl, final ImageView target) {
        if (target == null) {
            return;
        }
        if (isValidContextForGlide(context)) {
            requestOptions.placeholder(R.drawable.plac_img).error(R.drawable.plac_img);
            Glide.with(context).load(imgUrl == null ? "" : imgUrl).apply(requestOptions).into(target);
        }
    }

    /**
     * 圆形图片加载
     */
    public void setRoundedImgUrl(Context context, String imgUrl, final ImageView target) {
        if (target == null) {
            return;
        }
        if (isValidContextForGlide(context)) {
            // CircleCrop crops the image to a circle; the options are built here, so the shared
            // requestOptions is left untouched.
            Glide.with(context).load(imgUrl == null ? "" : imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.plac_img).error(R.drawable.plac_img)).into(target);
        }
    }

    public void setRoundedImgUrlErr(Context context, String imgUrl, final ImageView target, int errImg) {
        if (target == null) {
            return;
        }
        if (isValidContextForGlide(context)) {
            // errImg serves as both the placeholder and the error drawable.
            Glide.with(context).load(imgUrl == null ? "" : imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(errImg).error(errImg)).into(target);
        }
    }

    /**
     * 圆角
     */
    public void setRoundedImgUrl(Context context, String imgUrl, final ImageView target, int radius) {
        if (target == null) {
            return;
        }
        if (isValidContextForGlide(context)) {
            // radius is in dp and is converted with ScreenUtil.dp2px: radius 8 at density 3 gives
            // 24 px corners.
            Glide.with(context).load(imgUrl == null ? "" : imgUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(radius))).placeholder(R.drawable.plac_img).error(R.drawable.plac_img)).into(target);
        }
    }

    public void setRoundedImgUrl(Context context, Uri imgUrl, final ImageView target, int radius) {
        if (target == null) {
            return;
        }
        if (isValidContextForGlide(context)) {
            Glide.with(context).load(imgUrl == null ? "" : imgUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(radius))).placeholder(R.drawable.plac_img).error(R.drawable.plac_img)).into(target);
        }
    }

    public void setImgUrl(Context context, String imgUrl, final ImageView target, int errDefaultImg) {
        if (target == null) {
            return;
        }
        if (isValidContextForGlide(context)) {
            // Only the error drawable is chosen by the caller; the placeholder stays plac_img.
            requestOptions.placeholder(R.drawable.plac_img).error(errDefaultImg);
            Glide.with(context).load(imgUrl == null ? "" : imgUrl).apply(requestOptions).into(target);

        }
    }

    /**
     * Returns false for null, and for an Activity that is finishing or, from API 17 where
     * isDestroyed exists, destroyed; any other Context, such as the application, passes.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            } else {
                if (activity.isFinishing()) {
                    return false;
                }
            }
        }
        return true;
    }

}
