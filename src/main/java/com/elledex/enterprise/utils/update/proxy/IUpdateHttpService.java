package com.elledex.enterprise.utils.update.proxy;

import java.io.File;

/**
 * The network side of the update library: downloads the new APK.
 */
public interface IUpdateHttpService {
    /**
     * Downloads url to path/fileName; the callbacks run on the main thread.
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    interface DownloadCallback {
        /**
         * @param progress from 0 to 1
         * @param total    the size in bytes, or -1 when unknown
         */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
