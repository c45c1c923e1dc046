/*
 * Fetches a document by code from the shared Retrofit service through a lazily created singleton,
 * and applies defaultSchedulers() to the returned Observable.
 */
package com.lanlatix.app.api;

import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.ui.common.bean.DocumentBean;

import rx.Observable;

/***
 * 获取文档
 */
public class DocumentSingleApi {
    /**
     * Volatile so that double-checked creation is published safely.
     */
    private static volatile DocumentSingleApi instance;
    private DocumentSingleApi() {
    }

    public static DocumentSingleApi getInstance() {
        if (instance == null) {
            synchronized (DocumentSingleApi.class) {
                if (instance == null) {
                    instance = new DocumentSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     *获取文档内容
     *
     */
    public Observable<DocumentBean> getDocument(String code) {
        // code is forwarded untouched, and no user id or token is sent with it.
        return BaseRetrofitManager.getInstance().baseService().getDocument(code
        ).compose(BaseTransformerManager.defaultSchedulers());
    }
}
