/*
 * Lazily created singleton with one request for the city list: it calls the shared Retrofit
 * service with an empty string argument and composes defaultSchedulers() onto the result.
 */
package com.lanlatix.app.api;

import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.ui.common.bean.CityBean;

import java.util.List;

import rx.Observable;

/**
 * 城市定位相关请求
 */
public class CityLocationSingleApi {

    private static volatile CityLocationSingleApi instance;

    private CityLocationSingleApi() {
    }

    public static CityLocationSingleApi getInstance() {
        if (instance == null) {
            synchronized (CityLocationSingleApi.class) {
                if (instance == null) {
                    instance = new CityLocationSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 请求城市列表
     */
    public Observable<List<CityBean>> getCityList() {
        // Unlike the account-scoped requests, this one passes no user id or token.
        return BaseRetrofitManager.getInstance().baseService().cityList("")
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
