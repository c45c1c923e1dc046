/*
 * Fetches one organization's details through the shared Retrofit service, using an instance
 * created lazily by getInstance with double-checked locking on a volatile field.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.OrganizationModel;

import rx.Observable;

public class OrganizationSingleApi {

    private static volatile OrganizationSingleApi instance;

    private OrganizationSingleApi() {
    }

    /**
     * 通过单例模式获取类对象
     **/
    public static OrganizationSingleApi getInstance() {
        OrganizationSingleApi single = instance;
        if (single == null) {
            synchronized (OrganizationSingleApi.class) {
                single = instance;
                if (single == null) {
                    instance = single = new OrganizationSingleApi();
                }
            }
        }
        return single;
    }

    /**
     * 机构详情
     */

    public Observable<OrganizationModel> getOrganizationDetails(int organization_id) {
        // The user id and token are read from AccountHelper when this method runs and sent with
        // organization_id; the result passes through BaseTransformerManager.defaultSchedulers().
        return BaseRetrofitManager.getInstance().baseService()
                .getOrganizationDetails(AccountHelper.getUserId(), AccountHelper.getToken(), organization_id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

}
