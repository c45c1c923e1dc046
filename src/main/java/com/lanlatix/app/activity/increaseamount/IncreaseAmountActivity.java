/*
 * Shows the review state of four uploads and sends taps to the matching upload screen. Callers
 * launch it through startActivity, which packs four int statuses into the intent. initData reads
 * them back, passes them with the four label views to the presenter for display, and keeps them in
 * fields that onClickDoubleListener checks later. A tap opens an upload screen, or for the job row
 * a toast, only when that row's status is 0 or 3; any other value ignores the tap.
 */
package com.lanlatix.app.activity.increaseamount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.uploaddegreecard.UploadDegreeCardActivity;
import com.lanlatix.app.activity.uploaddrivelicense.UploadDriveLicenseActivity;
import com.lanlatix.app.activity.uploadidcard.UploadCardPhotoActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.TitleBuilder;

/***
 * 提升额度界面
 */
public class IncreaseAmountActivity extends BaseActivity<IncreaseAmountPresenter> implements IncreaseAmountConstract.View {

    @BindView(R.id.activity_increase_amount_tv_idcard_credit)
    TextView activityIncreaseAmountTvIdcardCredit;
    @BindView(R.id.activity_increase_amount_layout_idcard)
    TextView activityIncreaseAmountLayoutIdcard;
    @BindView(R.id.activity_increase_amount_tv_degree_credit)
    TextView activityIncreaseAmountTvDegreeCredit;
    @BindView(R.id.activity_increase_amount_layout_degree_certificate)
    TextView activityIncreaseAmountLayoutDegreeCertificate;
    @BindView(R.id.activity_increase_amount_tv_drive_license_credit)
    TextView activityIncreaseAmountTvDriveLicenseCredit;
    @BindView(R.id.activity_increase_amount_layout_driving_licence)
    TextView activityIncreaseAmountLayoutDrivingLicence;
    @BindView(R.id.activity_increase_amount_tv_job_credit)
    TextView activityIncreaseAmountTvJobCredit;
    @BindView(R.id.activity_increase_amount_layout_job_title_info)
    TextView activityIncreaseAmountLayoutJobTitleInfo;

    /**
     * These statuses are read once in initData from the intent and are not changed anywhere else
     * in this class; the click handler compares them against 0 and 3.
     */
    private int idphotoStatus;
    private int dgphotoStatus;
    private int dlphotoStatus;
    private int jobinfoStatus;

    /**
     * The four extra keys written here must match the keys read in initData; if a key differs,
     * initData reads the default 0 for that status.
     */
    public static void startActivity(Context context, Class<IncreaseAmountActivity> increaseAmountActivityClass, int idphotoStatus, int dgphotoStatus, int dlphotoStatus, int jobinfoStatus) {
        Intent intent = new Intent(context, increaseAmountActivityClass);
        intent.putExtra("idphoto_status", idphotoStatus);
        intent.putExtra("dgphoto_status", dgphotoStatus);
        intent.putExtra("dlphoto_status", dlphotoStatus);
        intent.putExtra("jobinfo_status", jobinfoStatus);
        context.startActivity(intent);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("提升额度").setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }


    @Override
    protected IncreaseAmountPresenter createPresenter() throws RuntimeException {
        // Creates the presenter with this activity as its view and casts the result of bulider
        // back to IncreaseAmountPresenter to fit mPresenter.
        return (IncreaseAmountPresenter) new IncreaseAmountPresenter(this).bulider(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // A missing extra defaults to 0. The presenter shows 0 as an empty label, and the click
        // handler treats it as open for upload, the same as status 3.
        idphotoStatus = getIntent().getIntExtra("idphoto_status", 0);
        dgphotoStatus = getIntent().getIntExtra("dgphoto_status", 0);
        dlphotoStatus = getIntent().getIntExtra("dlphoto_status", 0);
        jobinfoStatus = getIntent().getIntExtra("jobinfo_status", 0);
        mPresenter.onSubscibe();
        // Passes the credit TextViews, not the clickable rows, so those labels must already be
        // bound when initData runs or setText would fail on a null view.
        mPresenter.settingAuditStatus(idphotoStatus, dgphotoStatus, dlphotoStatus, jobinfoStatus,
                activityIncreaseAmountTvIdcardCredit, activityIncreaseAmountTvDegreeCredit, activityIncreaseAmountTvDriveLicenseCredit,
                activityIncreaseAmountTvJobCredit);
    }

    @Override
    protected void addListener() throws RuntimeException {
        // All four rows share one handler that picks the action by view id.
        activityIncreaseAmountLayoutIdcard.setOnClickListener(this::onClickDoubleListener);
        activityIncreaseAmountLayoutDegreeCertificate.setOnClickListener(this::onClickDoubleListener);
        activityIncreaseAmountLayoutDrivingLicence.setOnClickListener(this::onClickDoubleListener);
        activityIncreaseAmountLayoutJobTitleInfo.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_increase_amount;
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_increase_amount_layout_idcard:
                // Only status 0 (no label) or 3 (shown as 未通过) lets the user open the upload
                // screen; with 1 (已通过) or 2 (审核中) the tap does nothing.
                if (0 == idphotoStatus || 3 == idphotoStatus) {
                    UploadCardPhotoActivity.startActivity(this, UploadCardPhotoActivity.class);//身份证
                }

                break;
            case R.id.activity_increase_amount_layout_degree_certificate:
                if (0 == dgphotoStatus || 3 == dgphotoStatus) {
                    UploadDegreeCardActivity.startActivity(this, UploadDegreeCardActivity.class);//学历
                }
                break;
            case R.id.activity_increase_amount_layout_driving_licence:
                if (0 == dlphotoStatus || 3 == dlphotoStatus) {
                    UploadDriveLicenseActivity.startActivity(this, UploadDriveLicenseActivity.class);//驾驶证
                }
                break;
            case R.id.activity_increase_amount_layout_job_title_info:
                if (0 == jobinfoStatus || 3 == jobinfoStatus) {
                    // The job row opens no screen; under the same status gate it only shows a
                    // toast.
                    ToastUtils.showShort("职业信息");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IncreaseAmountConstract.Presenter presenter) {
        mPresenter = (IncreaseAmountPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    protected void onDestroys() throws RuntimeException {

    }
}
