/*
 * Pairs each presenter request with the view callback it triggers on success: getUserInfo with
 * showUserInfo, getMobileCode with showMobileCode, and getVerifyMobileCode with
 * showVerifyMobileCode.
 */
package com.lanlatix.app.activity.updatephone;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;

interface UpdatePhoneConstract {
    interface View extends BaseView<Presenter> {
        void showUserInfo(UserInfoBean userInfoBean); //显示用户信息
        void showMobileCode(); //显示获取验证码
        void showVerifyMobileCode(); //显示 验证 - 进入下一页面

    }

    interface Presenter extends BasePresenter {
        void getUserInfo(); //获取用户信息
        void getMobileCode(String mobile);  //获取验证码
        void getVerifyMobileCode(String mobile,String identify_code); //验证码效验，进入下一页面

    }
}
