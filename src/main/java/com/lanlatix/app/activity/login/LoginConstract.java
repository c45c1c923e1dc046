/*
 * Contract pairing the login screen's view callbacks with the presenter's requests: the presenter
 * sends codes and logs in, and the view reports a sent code or a signed-in account.
 */
package com.lanlatix.app.activity.login;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.AccountModel;
import com.nevermore.oceans.widget.CountDownButton;

interface LoginConstract {

    interface View extends BaseView<Presenter> {

        void showMobileCode();

        void showAccountModel(AccountModel model);
    }


    interface Presenter extends BasePresenter {

        void getMobileCode(String mobile, CountDownButton countDownButton);

        /**
         * As LoginActivity calls it, type is 1 for SMS-code login and 2 for password login, and
         * mobile_code carries whichever one applies.
         */
        void login(String mobile, String mobile_code, int type);

    }
}
