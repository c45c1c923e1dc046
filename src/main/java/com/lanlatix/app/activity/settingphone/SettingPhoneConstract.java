/*
 * Contract between the phone-change presenter and its screen: the presenter sends the code request
 * and the number-change request, and the view gets one callback for each successful request.
 */
package com.lanlatix.app.activity.settingphone;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface SettingPhoneConstract {
    interface Presenter extends BasePresenter {
        /**
         * 获取验证码
         *
         * @param mobile
         */
        void getMobileCode(String mobile);

        /**
         * 设置新手机号
         *
         * @param mobile
         * @param code
         * @param oldMobile
         */
        void resetMobilePhone(String mobile, String code, String oldMobile);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Called after the SMS code request succeeds.
         */
        void showMobileCode();

        /**
         * Called after the server accepts the new number.
         */
        void showResetMobilePhone();
    }
}
