/*
 * Provides the customer-service requests, for common questions and the service phone number,
 * through a lazily created singleton. Both methods send the current user id and token to the
 * shared Retrofit service and compose defaultSchedulers() before returning.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.AboutModel;
import com.lanlatix.app.model.CustomerServicesBean;

import java.util.List;

import rx.Observable;

/**
 * 客服服务相关的请求
 */

public class CustomeServicesSingleApi {

    /**
     * Volatile so that the double-checked lazy creation in getInstance cannot expose a partly
     * built instance.
     */
    private static volatile CustomeServicesSingleApi instance;
    private Object customeServicesMobile;

    private CustomeServicesSingleApi() {
    }

    public static CustomeServicesSingleApi getInstance() {
        if (instance == null) {
            synchronized (CustomeServicesSingleApi.class) {
                if (instance == null) {
                    instance = new CustomeServicesSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 常见问题和客服服务电话
     */
    public Observable<List<CustomerServicesBean>> getCommonQuestion(){
        return BaseRetrofitManager.getInstance().baseService().getCommonQuestion(AccountHelper.getUserId(),AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 获取客服电话
     */
    public Observable<AboutModel> getCustomeServicesMobile(){
        // The phone number comes back inside an AboutModel, so callers read it from that object.
        return BaseRetrofitManager.getInstance().baseService().getCustomeServicesMobile(AccountHelper.getUserId(),AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

}
