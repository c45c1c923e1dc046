/*
 * Passes the activity's requests straight to UserSafetyInfoSingleApi without checking them first.
 * Each subscription maps a server error to showErrorMessage and a result to the matching success
 * callback on the view.
 */
package com.lanlatix.app.activity.updatepaymentpassword;

import com.lanlatix.app.api.UserSafetyInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;

public class UpdatePaymentPasswordPresenter extends BaseSubscription<UpdatePaymentPasswordConstract.View> implements UpdatePaymentPasswordConstract.Presenter {

    /**
     * Fetched once in the constructor and used for both requests.
     */
    private UserSafetyInfoSingleApi userSafetyInfoSingleApi;

    UpdatePaymentPasswordPresenter(UpdatePaymentPasswordConstract.View view) {
        super(view);
        userSafetyInfoSingleApi = UserSafetyInfoSingleApi.getInstance();
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void updatePaymentPassword(String pwd1, String pwd2, String code) {
        // This subscriber is built with getContext(), while the one in sendMobileCode uses the
        // no-argument constructor.
        userSafetyInfoSingleApi.updatePaymentPassword(pwd1, pwd2, code)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        // The view updates the pay-password flag and closes.
                        view.showUpdatePaymentPasswordSucceed();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    @Override
    public void sendMobileCode() {
        // No phone number is passed. The number shown on screen is not sent.
        userSafetyInfoSingleApi.sendMobileCode()
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        // Only shows a toast, because the activity started the countdown when the
                        // button was tapped.
                        view.showMobileCode();
                    }

                    @Override
                    protected void onCompletedListener() {
                    }
                });
    }

}
