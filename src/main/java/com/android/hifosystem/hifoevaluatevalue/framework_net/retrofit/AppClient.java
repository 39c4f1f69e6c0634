/*
 * Builds a new Retrofit instance on each call. It uses Gson for bodies and RxJava call adapters,
 * so interface methods can return Observables.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_net.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit客户端,服务器地址取系统属性 api.server.url,默认 ApiStores.API_SERVER_URL
 */
public class AppClient {

    public static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.server.url", ApiStores.API_SERVER_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
