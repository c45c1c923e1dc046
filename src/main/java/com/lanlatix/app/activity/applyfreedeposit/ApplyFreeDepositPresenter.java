/*
 * Fetches the user's credit data and writes its figures into the screen's text views. getUserLine
 * subscribes to the credit request and passes the result to the view's showMyCreditBean, or the
 * error text to showErrorMessage. The view then calls settingCreditModel with its text views.
 * settingCreditModel reads every amount from a string and counts empty or null as 0.
 */
package com.lanlatix.app.activity.applyfreedeposit;

import android.text.TextUtils;
import android.widget.TextView;

import com.lanlatix.app.R;
import com.lanlatix.app.api.UserInfoSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.CreditModel;

class ApplyFreeDepositPresenter extends BaseSubscription<ApplyFreeDepositConstract.View> implements ApplyFreeDepositConstract.Presenter {

    /**
     * Shared instance from getInstance, used for every request this presenter makes.
     */
    private UserInfoSingleApi userInfoSingleApi = UserInfoSingleApi.getInstance();

    ApplyFreeDepositPresenter(ApplyFreeDepositConstract.View view) {
        super(view);
    }

    @Override
    public void settingCreditModel(TextView tvImproveCredit, TextView tvTotalCredit, TextView tvBaseCredit, TextView tvUse, TextView tvSurplus, CreditModel creditModel, ApplyFreeDepositActivity applyFreeDepositActivity) {
        // Stays 0 when base_line is empty or null, which later blanks the base credit text.
        double base_line = 0;
        if(TextUtils.isEmpty(creditModel.getBase_line())){

        }else{
            base_line = Double.valueOf(creditModel.getBase_line());
        }
        double idphoto_improves =  TextUtils.isEmpty(creditModel.getIdphoto_improve()) ? 0 : Double.valueOf(creditModel.getIdphoto_improve());
        double dgphoto_improves =  TextUtils.isEmpty(creditModel.getDgphoto_improve()) ? 0 : Double.valueOf(creditModel.getDgphoto_improve());
        double dlphoto_improves =  TextUtils.isEmpty(creditModel.getDlphoto_improve()) ? 0 : Double.valueOf(creditModel.getDlphoto_improve());
        double jubInfo_improves =  TextUtils.isEmpty(creditModel.getJobinfo_improve()) ? 0 : Double.valueOf(creditModel.getJobinfo_improve());

        double useline =  TextUtils.isEmpty(creditModel.getUse_line()) ? 0 : Double.valueOf(creditModel.getUse_line());
        double unlineline =  TextUtils.isEmpty(creditModel.getUnused_line()) ? 0 : Double.valueOf(creditModel.getUnused_line());

        // Sum of the four improvement items; for example, "100", "", "50" and "0" give 150.0,
        // which is shown with the get_credit format, while a sum of 0 clears the text.
        double improveCredit = idphoto_improves + 0 + dgphoto_improves + dlphoto_improves + jubInfo_improves;
        if (improveCredit > 0) {
            tvImproveCredit.setText(applyFreeDepositActivity.getString(R.string.get_credit, improveCredit));
        } else {
            tvImproveCredit.setText("");

        }
        // Only a positive base line is shown; "0" or an empty value leaves the field blank.
        if (base_line > 0) {
            tvBaseCredit.setText(applyFreeDepositActivity.getString(R.string.get_credit, base_line));
        } else {
            tvBaseCredit.setText("");
        }
        // An empty total line counts as 0, like the other fields.
        double totalline = TextUtils.isEmpty(creditModel.getTotal_line()) ? 0 : Double.parseDouble(creditModel.getTotal_line());
        // Unlike the two values above, the total, used and unused amounts are always written, so a
        // zero shows as a formatted 0.
        tvTotalCredit.setText(applyFreeDepositActivity.getString(R.string.get_tatal, totalline));
        tvUse.setText(applyFreeDepositActivity.getString(R.string.get_tatal, useline));
        tvSurplus.setText(applyFreeDepositActivity.getString(R.string.get_tatal, unlineline));
    }

    @Override
    public void onSubscibe() {

    }


    @Override
    public void getUserLine() {
        // Each call starts a new subscription; the result reaches the view only through the
        // callbacks below.
        userInfoSingleApi.getCredit().subscribe(new BaseRequestResult<CreditModel>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(CreditModel mode) {
                view.showMyCreditBean(mode);
            }

            @Override
            protected void onCompletedListener() {

            }

        });
    }
}
