/*
 * Sends the two requests of the phone-change screen and passes their outcomes back to the view. A
 * code request goes through LoginSingleApi, and a number change goes through UserInfoSingleApi.
 * Each call subscribes a BaseRequestResult: onNext calls the matching success callback on the
 * view, and onError shows the error message as a toast through the view.
 */
package com.lanlatix.app.activity.settingphone;

import com.lanlatix.app.api.LoginSingleApi;
import com.lanlatix.app.api.UserInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;

class SettingPhonePresenter extends BaseSubscription<SettingPhoneConstract.View> implements SettingPhoneConstract.Presenter {
    private UserInfoSingleApi userInfoSingleApi;
    private LoginSingleApi loginSingleApi;

    SettingPhonePresenter(SettingPhoneConstract.View view) {
        super(view);
        // Both API objects are fetched once, when the presenter is built, and reused for every
        // request.
        userInfoSingleApi = UserInfoSingleApi.getInstance();
        loginSingleApi = LoginSingleApi.getInstance();
    }

    @Override
    public void getMobileCode(String mobile) {
        loginSingleApi.getMobileCode(mobile)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException errors) {
                        view.showErrorMessage(errors.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object result) {
                        // The response body is ignored; receiving any value counts as success and
                        // starts the countdown.
                        view.showMobileCode();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void resetMobilePhone(String mobile, String code, String oldMobile) {
        userInfoSingleApi.resetMobilePhone(mobile, code, oldMobile)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException errors) {
                        view.showErrorMessage(errors.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object result) {
                        // Success makes the view log out and leave, so nothing else should run on
                        // this screen after this call.
                        view.showResetMobilePhone();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }
}
