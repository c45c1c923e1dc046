package com.callezo.framework.api;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ui services' Retrofit client, and the server's base URL, which both clients use: the system
 * property "app.base_url" when it is set, else the production host.
 */
public class Api {

    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return System.getProperty("app.base_url", "https://api.example/");
    }

    /**
     * Built once, on the first call, under the class lock. app.base_url is read only then, so
     * setting it later leaves this client on the first host. Every call still builds a new service
     * proxy.
     */
    public static synchronized <T> T getApiService(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
