/*
 * Lazily builds one Retrofit client and its ApiService proxy. The nested holder class makes the
 * JVM create the instance once, on the first getInstance call.
 */
package com.elledex.enterprise.http;

import com.elledex.enterprise.base.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetCore {
    private final Retrofit mRetrofit;
    private final ApiService mApiService;

    private static class Instance {
        private static NetCore instance = new NetCore();
    }

    public static NetCore getInstance() {
        return Instance.instance;
    }

    private NetCore() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.getHost())
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApiService = mRetrofit.create(ApiService.class);
    }

    public ApiService getNetApi() {
        return mApiService;
    }

    /**
     * Connect, read and write each time out after five seconds.
     */
    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .build();

    }

}
