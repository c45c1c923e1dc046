/*
 * Shows the user's deposit-free credit figures and sends the user to base certification or to
 * credit increase. The activity takes a CreditModel from its launching intent, or asks the
 * presenter to fetch one, and the presenter writes the figures into the bound text views. Each
 * onResume fetches again, and showMyCreditBean replaces the stored model and redraws. The stored
 * model also decides what the two clickable rows do: a positive base line unlocks the increase
 * screen and blocks re-certification.
 */
package com.lanlatix.app.activity.applyfreedeposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.alipayattestation.AlipayAttestationActivity;
import com.lanlatix.app.activity.increaseamount.IncreaseAmountActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.CreditModel;
import com.lanlatix.app.utils.TitleBuilder;

/**
 * 申请免押金
 *
 */
public class ApplyFreeDepositActivity extends BaseActivity<ApplyFreeDepositPresenter> implements ApplyFreeDepositConstract.View {


    @BindView(R.id.activity_applyfreedeposit_tv_title)
    TextView activityApplyfreedepositTvTitle;

    @BindView(R.id.activity_applyfreedeposit_tv_total_credit)
    TextView activityApplyfreedepositTvTotalCredit;

    @BindView(R.id.activity_applyfreedeposit_tv_use)
    TextView activityApplyfreedepositTvUse;

    @BindView(R.id.activity_applyfreedeposit_tv_surplus)
    TextView activityApplyfreedepositTvSurplus;

    @BindView(R.id.activity_applyfreedeposit_layout_base_certification)
    LinearLayout activityApplyfreedepositLayoutBaseCertification;

    @BindView(R.id.activity_applyfreedeposit_layout_edutishen)
    LinearLayout activityApplyfreedepositLayoutEdutishen;

    @BindView(R.id.activity_applyfreedeposit_layout)
    LinearLayout activityApplyfreedepositLayout;

    @BindView(R.id.tv_hin1)
    TextView tvHin1;
    @BindView(R.id.activity_applyfreedeposit_tv_base_credit)
    TextView activityApplyfreedepositTvBaseCredit;
    @BindView(R.id.image_hint)
    ImageView imageHint;
    @BindView(R.id.activity_applyfreedeposit_tv_improve_credit)
    TextView activityApplyfreedepositTvImproveCredit;

    @BindView(R.id.tv_hint2)
    TextView tvHint2;

    /**
     * Latest credit data: set from the intent in initData, replaced on each successful fetch, and
     * read by the click handler to decide whether base certification is done.
     */
    private CreditModel creditModel;

    @BindView(R.id.btn_transfer_credits)
    TextView btnTransferCredits;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("申请免押额度", R.color.white, R.color.free_deposit_ground).setViewLine(false).setLeftImageRes(R.drawable.nav_fanhui_white).setLeftRelativeLayoutListener(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_apply_free_deposit;
    }

    @Override
    protected ApplyFreeDepositPresenter createPresenter() throws RuntimeException {
        return new ApplyFreeDepositPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {

        // Reads the model stored under the same key that startActivity writes; it is null when the
        // screen was opened without one.
        creditModel = (CreditModel) getIntent().getSerializableExtra("credit_model");
        mPresenter.onSubscibe();

        // With a model from the caller, the figures are drawn at once without a request; otherwise
        // they arrive later through showMyCreditBean.
        if (creditModel != null) {
            mPresenter.settingCreditModel(activityApplyfreedepositTvImproveCredit, activityApplyfreedepositTvTotalCredit, activityApplyfreedepositTvBaseCredit, activityApplyfreedepositTvUse, activityApplyfreedepositTvSurplus, creditModel, this);
        } else {
            mPresenter.getUserLine();
        }
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityApplyfreedepositLayoutBaseCertification.setOnClickListener(this::onClickDoubleListener);
        activityApplyfreedepositLayoutEdutishen.setOnClickListener(this::onClickDoubleListener);

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        switch (view.getId()) {
            case R.id.activity_applyfreedeposit_layout_edutishen:   //免押额提升
                // Base certification counts as done only when base_line parses to a number above
                // 0. The negated comparison also treats NaN as not done, so "0", an empty value or
                // a missing model all show the prompt to certify first.
                if (creditModel == null || TextUtils.isEmpty(creditModel.getBase_line()) || !(Double.parseDouble(creditModel.getBase_line()) > 0)) {
                    ToastUtils.showShort("请先完成基础认证");
                }else{
                    IncreaseAmountActivity.startActivity(this,IncreaseAmountActivity.class,creditModel.getIdphoto_status(),creditModel.getDgphoto_status()
                            ,creditModel.getDlphoto_status(),creditModel.getJobinfo_status());
                }
                break;
            case R.id.activity_applyfreedeposit_layout_base_certification: //基础认证
                // This is the same test as above with the outcomes swapped: uncertified users go
                // to the Alipay attestation screen, and certified ones only get a notice.
                if (creditModel == null || TextUtils.isEmpty(creditModel.getBase_line()) || !(Double.parseDouble(creditModel.getBase_line()) > 0)) {
                    AlipayAttestationActivity.startActivity(this, AlipayAttestationActivity.class);
                } else {
                    ToastUtils.showShort("基础认证已通过");
                }
                break;

        }
    }

    /**
     * Stores the model under "credit_model", the key initData reads; passing null makes the screen
     * fetch its figures instead.
     */
    public static void startActivity(Context context, Class<ApplyFreeDepositActivity> activityClass, CreditModel creditModel) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("credit_model", creditModel);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the foreground, for example after coming
        // back from attestation or the increase screen, so the figures and the stored model stay
        // current.
        mPresenter.getUserLine();
    }

    @Override
    public void setPresenter(ApplyFreeDepositConstract.Presenter presenter) {
        // The cast means only an ApplyFreeDepositPresenter is accepted; any other Presenter
        // implementation throws ClassCastException.
        this.mPresenter = (ApplyFreeDepositPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void showMyCreditBean(CreditModel creditModel) {
        // Replaces the stored model before redrawing, so later clicks judge certification by the
        // fetched data.
        this.creditModel = creditModel;
        mPresenter.settingCreditModel(activityApplyfreedepositTvImproveCredit, activityApplyfreedepositTvTotalCredit, activityApplyfreedepositTvBaseCredit, activityApplyfreedepositTvUse, activityApplyfreedepositTvSurplus, creditModel, this);
    }
}
