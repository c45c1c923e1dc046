/*
 * Wraps the payment-password endpoints of the shared Retrofit service, requesting an SMS code and
 * changing the payment password, and returns Observables with
 * BaseTransformerManager.defaultSchedulers() applied.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;

import rx.Observable;

/*
* 用户安全中心Api
* */
public class UserSafetyInfoSingleApi {

    private UserSafetyInfoSingleApi() {
    }

    public static UserSafetyInfoSingleApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static volatile UserSafetyInfoSingleApi instance = new UserSafetyInfoSingleApi();
    }

    public Observable<Object> sendMobileCode() {
        // Sends only the phone stored in AccountHelper, without user id or token, so callers
        // cannot choose the number.
        return BaseRetrofitManager.getInstance().baseService()
                .sendSmsCode(AccountHelper.getPhone())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /*
   * 修改支付密码
   * @param newPaymentPassword 设置的新密码
   * @param confirmPassword 确认密码
   * @param smsCode 短信验证码
   * */
    public Observable<Object> updatePaymentPassword(String newPaymentPassword, String confirmPassword,
                                                    String smsCode) {
        // The two passwords are forwarded without being compared here, and the phone comes from
        // AccountHelper rather than from the caller.
        return BaseRetrofitManager.getInstance().baseService().updatePaymentPassword(
                AccountHelper.getUserId(), AccountHelper.getToken(), newPaymentPassword, confirmPassword,
                smsCode, AccountHelper.getPhone()
        )
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
