/*
 * Static gateway for HTTP calls. get and post prepend Constant.getHost() to a relative path, send
 * the request through the shared ApiService, and flatMap each JSON reply through HttpResultFunc.
 * down passes its URL through untouched and returns the raw streamed body.
 */
package com.elledex.enterprise.http;

import com.google.gson.JsonObject;
import com.elledex.enterprise.base.Constant;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public class ApiHelper {
    /**
     * Read once when the class loads, which also builds the NetCore singleton if it does not exist
     * yet.
     */
    private static ApiService mApiService = NetCore.getInstance().getNetApi();

    /**
     * get请求
     *
     * @param path     请求路径
     * @param params   请求参数
     */
    public static Observable<JsonObject> get(String path, Map<String, Object> params) {
        return mApiService
                .get(Constant.getHost() + path, params)
                .flatMap(new HttpResultFunc());
    }

    /**
     * post请求
     *
     * @param path     请求路径
     * @param params   请求参数
     */
    public static Observable<JsonObject> post(String path, Map<String, Object> params) {
        return mApiService
                .post(Constant.getHost() + path, params)
                .flatMap(new HttpResultFunc());
    }

    public static Observable<ResponseBody> down(String downloadUrl){
        return mApiService.down(downloadUrl);
    }

}
