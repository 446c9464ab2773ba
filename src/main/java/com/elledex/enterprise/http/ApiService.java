package com.elledex.enterprise.http;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * get请求有url 有参数
     *
     * @param url    请求地址
     * @param params 请求参数
     */
    @GET
    Observable<JsonObject> get(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * get请求有url 无参数
     *
     * @param url    请求地址
     */
    @GET
    Observable<JsonObject> get(@Url String url);

    /**
     * post请求
     *
     * @param url    请求地址
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST
    Observable<JsonObject> post(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * post请求
     *
     * @param params 请求参数
     */
    @FormUrlEncoded
    @POST
    Observable<JsonObject> post(@FieldMap Map<String, String> params);

    /**
     * 文件下载
     * @param url 下载地址
     */
    @Streaming
    @GET
    Observable<ResponseBody> down(@Url String url);
}
