/*
 * Pairs the profile screen's view and presenter into one contract. The view exposes display and
 * picker entry points, and the presenter loads, uploads and handles permissions.
 */
package com.lanlatix.app.activity.userinfo;

import android.widget.TextView;

import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;

import java.io.File;

interface UserInfoConstract {
    interface Presenter extends BasePresenter{
        void getUserInfo();
        void uploadAvatar(File file);
        /**
         * The views and the activity are passed in per call, so the presenter keeps no reference
         * to them between calls.
         */
        void settingUserInfo(UserInfoBean userInfoBean, TextView tvUserName, RoundImageView rivUserPic, TextView tvUserIT, TextView tvUserAddress, UserInfoActivity userInfoActivity);
        void imagePickerDialog(UserInfoActivity userInfoActivity);
        /**
         * Activity的权限申请请求回调
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
    interface View extends BaseView<Presenter>{
        void showUserInfo(UserInfoBean userInfoBean);
        void showCamera();
        void showPhoto();
    }
}
