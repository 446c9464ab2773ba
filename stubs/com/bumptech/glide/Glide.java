// Stand-in for Glide, the image loader: a small working replacement (Glide's own jar needs AndroidX
// parts that are not served). Glide.with gives a RequestBuilder that does the loading.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }
}
