/*
 * Lazily created singleton that fetches one education record by id through the shared Retrofit
 * service, signing the request with the current user id and token.
 */
package com.lanlatix.app.model;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;

import rx.Observable;

public class EducationDetailsSingleApi {

    private static volatile EducationDetailsSingleApi instance;

    public static EducationDetailsSingleApi getInstance() {
        // Double-checked locking: volatile makes a fully built instance visible to this unlocked
        // check, and the second check inside the lock stops two racing threads from both creating
        // one.
        if (instance == null) {
            synchronized (EducationDetailsSingleApi.class) {
                if (instance == null) {
                    instance = new EducationDetailsSingleApi();
                }
            }
        }
        return instance;
    }

    private EducationDetailsSingleApi() {

    }

    public Observable<EducationModel> getEducationDetails(int id) {
        // User id and token are read on each call, not cached.
        return BaseRetrofitManager.getInstance().baseService().getEducationDetails(AccountHelper.getUserId(), AccountHelper.getToken(), id)
                .compose(BaseTransformerManager.<EducationModel>defaultSchedulers());
    }

}
