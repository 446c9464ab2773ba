/*
 * Fetches a URL with OkHttp and writes the body to path/fileName, reporting through the update
 * library's DownloadCallback. Callbacks are posted through one Handler, so they run in the order
 * posted. A network failure, a non-2xx status or a write error each end in onError; onSuccess is
 * posted only after the file's streams have closed.
 */
package com.elledex.enterprise.http;

import android.os.Handler;
import android.os.Looper;

import com.elledex.enterprise.utils.update.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads for the update library with OkHttp, streaming to the file; callbacks arrive on the
 * main thread.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * One client per service instance, so its connection pool and threads are reused across
     * downloads.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new LoggingInterceptor())
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and its body on every way out, including
                // the status error thrown below.
                try (Response res = response) {
                    if (!res.isSuccessful()) {
                        throw new IOException("HTTP " + res.code() + " for " + url);
                    }
                    File file = new File(path, fileName);
                    // mkdirs' result is not checked; if the folder can't be made, FileOutputStream
                    // throws FileNotFoundException, an IOException, and the catch reports it.
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length.
                    long total = res.body().contentLength();
                    long done = 0;
                    try (InputStream in = res.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // With unknown length progress stays 0; with total 16384, the first
                            // full 8192-byte read gives 0.5 and the second 1.0. One progress post
                            // goes out per read.
                            float progress = total > 0 ? done / (float) total : 0;
                            mainHandler.post(() -> callback.onProgress(progress, total));
                        }
                    }
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }
}
