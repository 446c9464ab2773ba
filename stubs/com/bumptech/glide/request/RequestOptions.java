// Stand-in for Glide's RequestOptions: placeholder, error image and transformation of a load.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RequestOptions {
    private int placeholderId;
    private int errorId;
    private BitmapTransformation transformation;

    public static RequestOptions bitmapTransform(BitmapTransformation transformation) {
        RequestOptions options = new RequestOptions();
        options.transformation = transformation;
        return options;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    /**
     * Holds one transformation; Glide's own options keep a map of them by resource class.
     */
    public BitmapTransformation getTransformation() {
        return transformation;
    }
}
