/*
 * Wraps three app-level endpoints of the shared Retrofit service, the latest version, share
 * information and user feedback, behind a lazily created double-checked singleton. Only feedback
 * sends the user id and token from AccountHelper.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.ShareModel;
import com.lanlatix.app.model.VersionModel;

import rx.Observable;

public class SettingSingleApi {

    private static volatile SettingSingleApi instance;

    private SettingSingleApi() {
    }

    /**
     * 通过单例模式获取类对象
     */
    public static SettingSingleApi getInstance() {
        SettingSingleApi single = instance;
        if (single == null) {
            synchronized (SettingSingleApi.class) {
                single = instance;
                if (single == null) {
                    instance = single = new SettingSingleApi();
                }
            }
        }
        return single;
    }

    //获取最新的版本
    public Observable<VersionModel> versionUpdate() {
        // Passes two fixed values, 1 and 2, with no user credentials; callers cannot change them.
        return BaseRetrofitManager.getInstance().baseService()
                .getUpdateVersion(1, 2)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //获取分享的信息
    public Observable<ShareModel> getShareInfo() {
        // Takes no arguments, so the request carries nothing from the caller or the account.
        return BaseRetrofitManager.getInstance().baseService().getShareInfo()
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //用户反馈
    public Observable<Object> submitFeedback(String content) {
        // content is forwarded unchanged together with the credentials read at call time.
        return BaseRetrofitManager.getInstance().baseService()
                .submitFeedback(AccountHelper.getUserId(), AccountHelper.getToken(), content)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
