/*
 * The payment-password presenter operations and the view callbacks it calls on success. Errors
 * reach the view through BaseView's showErrorMessage.
 */
package com.lanlatix.app.activity.updatepaymentpassword;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface UpdatePaymentPasswordConstract {
    interface Presenter extends BasePresenter {

        void updatePaymentPassword(String pwd1, String pwd2, String code);

        void sendMobileCode();
    }

    interface View extends BaseView<UpdatePaymentPasswordConstract.Presenter> {
        void showMobileCode();

        void showUpdatePaymentPasswordSucceed();
    }
}
