// Stand-in for Glide's RequestBuilder: shows the placeholder, then fetches the model (a URL through
// OkHttp, a resource id, or a content/file Uri) off the main thread, decodes it (a gif's first frame),
// applies the transformation and sets the bitmap on the main thread; the error image when that fails.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private Object model;
    private int placeholder;
    private int error;
    private BitmapTransformation transformation;

    RequestBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public RequestBuilder asGif() {
        return this;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        // All three settings are replaced, while Glide merges the given options into those already
        // set.
        placeholder = options.getPlaceholderId();
        error = options.getErrorId();
        transformation = options.getTransformation();
        return this;
    }

    /** Nothing is cached: each load fetches again. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /**
     * There is no main-thread check and no cancelling of an earlier load into the same view, both
     * of which Glide does.
     */
    public void into(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open()) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null && transformation != null) {
                    bitmap = transformation.transform(bitmap);
                }
            } catch (Exception ignored) {
                // shown as the error image below
            }
            Bitmap result = bitmap;
            MAIN.post(() -> {
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (error != 0) {
                    view.setImageResource(error);
                }
            });
        });
    }

    private InputStream open() throws IOException {
        if (model instanceof Integer) {
            return context.getResources().openRawResource((Integer) model);
        }
        if (model instanceof Uri) {
            return context.getContentResolver().openInputStream((Uri) model);
        }
        // Any other model, a File or local path included, goes to OkHttp as a URL string, while
        // Glide loads those from disk.
        Response response = CLIENT.newCall(new Request.Builder().url(String.valueOf(model)).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response.body().byteStream();
    }
}
