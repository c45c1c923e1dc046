/*
 * The presenter operations for changing the login password, and the success callbacks the
 * presenter calls on its view. Errors go through BaseView's showErrorMessage.
 */
package com.lanlatix.app.activity.updatepassword;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface UpdatePasswordConstract {
    interface Presenter extends BasePresenter {
        void sendCode(String mobile);

        void updatePassword(String mobile, String password, String affirmPassword, String code);
    }
    interface View extends BaseView<UpdatePasswordConstract.Presenter> {
        void showMobileCode();

        void showUpdatePassword();
    }
}
