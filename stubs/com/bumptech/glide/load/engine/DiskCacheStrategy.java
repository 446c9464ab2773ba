// Stand-in for Glide's DiskCacheStrategy: the names only; the replacement loader keeps no cache.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy();
}
