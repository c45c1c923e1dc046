/*
 * Pairs the screen's view and presenter contracts. The view adds nothing to BaseView, and the
 * presenter adds one call that writes four statuses into four label TextViews, matched by
 * position.
 */
package com.lanlatix.app.activity.increaseamount;

import android.widget.TextView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

interface IncreaseAmountConstract {
    interface View extends BaseView<Presenter> {
    }


    interface Presenter extends BasePresenter {
        void settingAuditStatus(int idphotoStatus, int dgphotoStatus, int dlphotoStatus, int jobinfoStatus, TextView activityIncreaseAmountTvIdcardCredit, TextView activityIncreaseAmountTvDegreeCredit, TextView activityIncreaseAmountTvDriveLicenseCredit, TextView activityIncreaseAmountTvJobCredit);
    }
}
