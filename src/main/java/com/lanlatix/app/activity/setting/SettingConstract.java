/*
 * Pairs the settings screen with its presenter. The presenter methods take the activity or
 * TextView to act on directly, and the view adds nothing beyond BaseView.
 */
package com.lanlatix.app.activity.setting;

import android.widget.TextView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface SettingConstract {

    interface Presenter extends BasePresenter {

        void logout(SettingActivity activity);

        void cleanCache(SettingActivity settingActivity, TextView textView);

        void setCache(TextView textView);
    }

    interface View extends BaseView<Presenter> {
    }
}
