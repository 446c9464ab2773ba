package com.elledex.enterprise.http;

import com.elledex.enterprise.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its response's status through LogUtil; the response goes on unchanged.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "Http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtil.d(TAG, "<-- " + response.code() + " " + request.url());
        return response;
    }
}
