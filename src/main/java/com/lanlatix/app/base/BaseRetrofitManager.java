/*
 * Builds one Retrofit MainService on first use and shares it. Its calls return RxJava Observables,
 * and bodies are parsed with Gson.
 */
package com.lanlatix.app.base;

import com.callezo.framework.api.Api;
import com.lanlatix.app.interfaces.MainService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the MVP screens, on the base URL that Api holds.
 */
public class BaseRetrofitManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile BaseRetrofitManager instance;
    private final MainService mainService;

    private BaseRetrofitManager() {
        // The base URL is read once, when the first caller builds the instance; a later change in
        // Api does not reach this client.
        mainService = new Retrofit.Builder()
                .baseUrl(Api.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MainService.class);
    }

    public static BaseRetrofitManager getInstance() {
        if (instance == null) {
            synchronized (BaseRetrofitManager.class) {
                // The second check stops a thread that waited on the lock from building a second
                // instance.
                if (instance == null) {
                    instance = new BaseRetrofitManager();
                }
            }
        }
        return instance;
    }

    public MainService baseService() {
        return mainService;
    }
}
