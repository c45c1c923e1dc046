/*
 * Sends the phone-change screen's three network requests and turns each outcome into a view
 * callback. Every request subscribes a BaseRequestResult. On success it calls the matching show
 * method, and on an ApiException it passes the exception's message to showErrorMessage. User info
 * comes from the UserInfoSingleApi singleton, the SMS code request goes through LoginSingleApi,
 * and code checking goes back through UserInfoSingleApi. Both singletons are fetched once in the
 * constructor and kept in fields. No request keeps a result in the presenter. The view stores what
 * it needs, such as the UserInfoBean.
 */
package com.lanlatix.app.activity.updatephone;

import com.lanlatix.app.api.LoginSingleApi;
import com.lanlatix.app.api.UserInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;

class UpdatePhonePresenter extends BaseSubscription<UpdatePhoneConstract.View> implements UpdatePhoneConstract.Presenter {
    private UserInfoSingleApi userInfoSingleApi;
    private LoginSingleApi loginSingleApi;
    UpdatePhonePresenter(UpdatePhoneConstract.View view) {
        super(view);
        // Both APIs are fetched once through getInstance and reused for every request this
        // presenter makes.
        userInfoSingleApi = UserInfoSingleApi.getInstance();
        loginSingleApi = LoginSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getUserInfo() {
        // Unlike the two requests below, this result handler is created without passing
        // getContext().
        userInfoSingleApi.getUserInfo().subscribe(new BaseRequestResult<UserInfoBean>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException ex) {
                view.showErrorMessage(ex.getErrorMessage());
            }

            @Override
            protected void onNextListener(UserInfoBean userInfoBean) {
                view.showUserInfo(userInfoBean);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void getMobileCode(String mobile) {
        loginSingleApi.getMobileCode(mobile).subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException ex) {
                view.showErrorMessage(ex.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                // Success carries no useful payload; the view reacts by starting its resend
                // countdown.
                view.showMobileCode();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void getVerifyMobileCode(String mobile, String identify_code) {
        userInfoSingleApi.verifyMobileCode(mobile,identify_code).subscribe(new BaseRequestResult<Object>(getContext()) {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException ex) {
                view.showErrorMessage(ex.getErrorMessage());
            }

            @Override
            protected void onNextListener(Object o) {
                // On success, the view moves on to the next screen; on a wrong or expired code,
                // only the error toast appears.
                view.showVerifyMobileCode();
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }
}
