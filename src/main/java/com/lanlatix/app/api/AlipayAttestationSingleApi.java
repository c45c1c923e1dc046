/*
 * Wraps the identity-verification requests of the shared Retrofit service behind a lazily created
 * singleton. Each method reads the current user id and token from AccountHelper and passes them
 * with its own arguments to one service method. It then composes
 * BaseTransformerManager.defaultSchedulers() onto the result, so callers get back an Observable
 * that they subscribe to themselves. No state is kept between calls apart from the singleton.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.IdentityResultModel;
import com.lanlatix.app.model.IdentityServiceModel;
import com.lanlatix.app.ui.deposit.bean.CertInitBean;

import rx.Observable;

/**
 * 支付宝认证
 */
public class AlipayAttestationSingleApi {

    /**
     * Volatile so that a thread which skips the lock in getInstance never sees a half-built
     * object.
     */
    private static volatile AlipayAttestationSingleApi instance;

    private AlipayAttestationSingleApi() {
    }

    public static AlipayAttestationSingleApi getInstance() {
        // The unlocked check lets later calls return without synchronizing. The second check
        // inside the lock stops two first callers racing each other from each creating an
        // instance.
        if (instance == null) {
            synchronized (AlipayAttestationSingleApi.class) {
                if (instance == null) {
                    instance = new AlipayAttestationSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 支付宝个人身份认证
     */
    public Observable<CertInitBean> submitAttestation(String realName, String certNo) {

        // User id and token are read when this method runs, not when the Observable is subscribed,
        // so an Observable built before the account changed still carries the old credentials.
        return BaseRetrofitManager.getInstance().baseService()
                .certInitalize(AccountHelper.getUserId(), AccountHelper.getToken(), realName, certNo)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 个人身份认证结果上报
     *
     * @param certId         certId
     * @param certNo         认证结果   1.成功 ，0.失败，或其他，当前用户状态改为未认证，否则为已认证
     * @param failureMessage 失败原因
     */
    public Observable<Integer> updateCertificationResult(String certId, String certNo, String failureMessage) {
        return BaseRetrofitManager.getInstance().baseService()
                .updateCertificationResult(AccountHelper.getUserId(), AccountHelper.getToken(),
                        certId, certNo, failureMessage)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * @return 查看实名认证信息
     */
    public Observable<IdentityResultModel> queryIdentityReslut() {
        return BaseRetrofitManager.getInstance().baseService()
                .queryIdentityReslut(AccountHelper.getUserId(), AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 芝麻信用 实名认证
     *
     * @param name       姓名
     * @param identityNo 身份证
     */
    public Observable<IdentityServiceModel> initIdentitySerivce(String name, String identityNo) {
        return BaseRetrofitManager.getInstance().baseService()
                .initIdentitySerivce(AccountHelper.getUserId(), AccountHelper.getToken(),
                        name, identityNo)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
