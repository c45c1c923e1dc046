/*
 * Checks the input from UpdatePasswordActivity, then calls LoginSingleApi. Each request is
 * subscribed with a BaseRequestResult whose callbacks map the result onto the view: a server error
 * becomes showErrorMessage, and a result becomes the success callback. Validation stops at the
 * first failing check, and no request is made in that case.
 */
package com.lanlatix.app.activity.updatepassword;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.api.LoginSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;

class UpdatePasswordPresenter extends BaseSubscription<UpdatePasswordConstract.View> implements UpdatePasswordConstract.Presenter {

    /**
     * Fetched once in the constructor and shared by both requests.
     */
    private LoginSingleApi loginSingleApi;

    UpdatePasswordPresenter(UpdatePasswordConstract.View view) {
        super(view);
        loginSingleApi = LoginSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void sendCode(String mobile) {
        // An empty or malformed number stops here, so no code request is sent.
        if (!RegexUtils.isMobileExact(mobile)) {
            // This message is toasted directly instead of going through view.showErrorMessage as
            // updatePassword does.
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        loginSingleApi.getMobileCode(mobile)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        // Tells the view that the code was sent, which starts the button
                        // countdown.
                        view.showMobileCode();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void updatePassword(String mobile, String password, String affirmPassword, String code) {
        // The checks run in a fixed order. For example, a valid phone with an empty password shows
        // "请输入密码", and the confirmation and code are not checked. The activity trims the text
        // first, so a value of only spaces counts as empty under TextUtils.isEmpty.
        if (!RegexUtils.isMobileExact(mobile)) {
            view.showErrorMessage("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showErrorMessage("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(affirmPassword)) {
            view.showErrorMessage("请输入确认密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            view.showErrorMessage("请输入验证码");
            return;
        }
        // Both password values are sent exactly as received.
        loginSingleApi.getUpdatePassword(mobile, password, affirmPassword, code)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        // A result from the server means the change succeeded, and the view then
                        // logs the account out.
                        view.showUpdatePassword();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }
}
