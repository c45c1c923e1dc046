/*
 * Pairs the view and presenter of the deposit-free credit screen: the presenter fetches or draws
 * credit data, and the view receives a fetched CreditModel through showMyCreditBean.
 */
package com.lanlatix.app.activity.applyfreedeposit;

import android.widget.TextView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.CreditModel;

interface ApplyFreeDepositConstract {

    interface View extends BaseView<Presenter> {

        void showMyCreditBean(CreditModel creditModel);
    }

    interface Presenter extends BasePresenter {

        void settingCreditModel(TextView tvImproveCredit, TextView tvTotalCredit, TextView tvBaseCredit, TextView tvUse, TextView tvSurplus, CreditModel creditModel, ApplyFreeDepositActivity applyFreeDepositActivity);

        void getUserLine();
    }
}
