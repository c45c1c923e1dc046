/*
 * Checks the login screen's input, calls LoginSingleApi, and reports each outcome back to the
 * view. Empty input is rejected with a message before any request is made. Each request subscribes
 * a BaseRequestResult whose error callback shows the API error message and whose next callback
 * forwards the result to the view.
 */
package com.lanlatix.app.activity.login;

import android.text.TextUtils;

import com.lanlatix.app.api.LoginSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.AccountModel;
import com.nevermore.oceans.widget.CountDownButton;

class LoginPresenter extends BaseSubscription<LoginConstract.View> implements LoginConstract.Presenter {



    /**
     * The shared API instance is obtained once, when the presenter is created.
     */
    private LoginSingleApi loginSingleApi = LoginSingleApi.getInstance();


    LoginPresenter(LoginConstract.View view) {
        super(view);
    }

    @Override
    public void getMobileCode(String mobile, CountDownButton countDownButton) {
        // TextUtils.isEmpty is true for both null and "", and in either case the request is
        // skipped with a prompt for the phone number.
        if(TextUtils.isEmpty(mobile)){
            view.showErrorMessage("请输入手机号码");
            return;
        }
        // The countdown length is set to 60 seconds before the request goes out, so it is set even
        // if the request later fails.
        countDownButton.setTotalSecond(60);
        loginSingleApi.getMobileCode(mobile)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object t) {
                        view.showMobileCode();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void login(String mobile, String mobile_code, int type) {
        if(TextUtils.isEmpty(mobile)){
            view.showErrorMessage("请输入手机号码");
            return;
        }
        // An empty second field stops the request whether the user is in code mode or password
        // mode.
        if(TextUtils.isEmpty(mobile_code)){
            view.showErrorMessage("请输入验证码或密码");
            return;
        }
        loginSingleApi.login(mobile, mobile_code, type)
                .subscribe(new BaseRequestResult<AccountModel>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(AccountModel t) {
                        // The returned account goes to the view, which stores it and closes the
                        // screen.
                        view.showAccountModel(t);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }



    @Override
    public void onSubscibe() {

    }


}
