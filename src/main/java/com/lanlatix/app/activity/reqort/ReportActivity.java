/*
 * Lets the user report a release. A static starter packs the release id, and optionally a release
 * type, into the intent, and initData reads them back. A radio group sets a report code from 1 to
 * 6, and choosing the last option reveals a free-text box. The commit button sends code, id,
 * trimmed text and release type to the presenter. The presenter answers through showReportSucceed,
 * which toasts and closes the screen, or through showErrorMessage.
 */
package com.lanlatix.app.activity.reqort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.TitleBuilder;
import com.lanlatix.app.view.FlowRadioGroup;

/**
 * @Description: 举报
 */

public class ReportActivity extends BaseActivity<ReportPrestener> implements
        ReportContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.activity_report_ad_rb)
    RadioButton activityReportAdRb;
    @BindView(R.id.activity_report_eroticism_rb)
    RadioButton activityReportEroticismRb;
    @BindView(R.id.activity_report_deceive_praise_rb)
    RadioButton activityReportDeceivePraiseRb;
    @BindView(R.id.activity_report_show_again_rb)
    RadioButton activityReportShowAgainRb;
    @BindView(R.id.activity_report_copy_rb)
    RadioButton activityReportCopyRb;
    @BindView(R.id.activity_report_other_rb)
    RadioButton activityReportOtherRb;
    @BindView(R.id.activity_report_leader_flow)
    FlowRadioGroup activityReportLeaderFlow;
    @BindView(R.id.activity_report_edt_content)
    EditText activityReportEdtContent;
    @BindView(R.id.activity_report_rel_edit)
    RelativeLayout activityReportRelEdit;
    @BindView(R.id.activity_report_tv_commit)
    TextView activityReportTvCommit;
    /**
     * Report code chosen in the radio group, from 1 to 6. The default 0 means nothing is chosen
     * yet and blocks submission.
     */
    private int reportType;
    /**
     * Id of the reported release, read from the "release_id" extra; it is 0 when the extra is
     * missing.
     */
    private int releaseId;
    /**
     * Sent as the flag argument of submitReport.
     */
    private int releaseType;


    /**
     * Starts the report screen without a release type, so initData falls back to type 1.
     */
    public static void startActivity(Context context, Class<ReportActivity> activityClass, int releaseId) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("release_id", releaseId);
        context.startActivity(intent);
    }

    /**
     * For a release that is not a plaza post: releaseType 2 is a demand.
     */
    public static void startActivity(Context context, Class<ReportActivity> activityClass, int releaseId, int releaseType) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("release_id", releaseId);
        intent.putExtra("release_type", releaseType);
        context.startActivity(intent);
    }


    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("内容举报")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected ReportPrestener createPresenter() throws RuntimeException {
        return (ReportPrestener) new ReportPrestener(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        releaseId = getIntent().getIntExtra("release_id", 0);
        // Plaza posts (1) are opened without the extra.
        releaseType = getIntent().getIntExtra("release_type", 1);
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Checked-change events in the group drive reportType and the edit box. The commit text
        // view is wired straight to onClickDoubleListener by method reference.
        activityReportLeaderFlow.setOnCheckedChangeListener(this);
        activityReportTvCommit.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        switch (view.getId()) {
            case R.id.activity_report_tv_commit:
                // reportType stays 0 until a known option is checked, so pressing commit first
                // only shows a prompt toast and sends nothing.
                if (reportType == 0) {
                    ToastUtils.showShort("请选择举报内容");
                } else {
                    // The trimmed text is sent for every type, even when the edit box is hidden.
                    // The last argument is the release type.
                    mPresenter.submitReport(reportType, releaseId, activityReportEdtContent.getText().toString().trim(), releaseType);
                }
                break;
        }
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_report;
    }

    @Override
    public void setPresenter(ReportContract.Presenter presenter) {
        // A Presenter of any other class makes this cast throw ClassCastException.
        mPresenter = (ReportPrestener) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The edit box is hidden on every change and shown again only in the sixth option's case.
        // For an id outside the switch, such as -1 when the check is cleared, the box is hidden
        // but reportType keeps its last value.
        activityReportRelEdit.setVisibility(View.GONE);

        switch (checkedId) {
            // The first five options map in order to codes 1 to 5, and each code is sent as
            // report_type.
            case R.id.activity_report_ad_rb:
                reportType = 1;
                break;
            case R.id.activity_report_eroticism_rb:
                reportType = 2;
                break;
            case R.id.activity_report_deceive_praise_rb:
                reportType = 3;
                break;
            case R.id.activity_report_show_again_rb:
                reportType = 4;
                break;
            case R.id.activity_report_copy_rb:
                reportType = 5;
                break;
            case R.id.activity_report_other_rb:
                reportType = 6;
                activityReportRelEdit.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showReportSucceed() {
        // Called by the presenter when the submit request emits a value. finish then closes the
        // screen.
        ToastUtils.showShort("举报成功");
        finish();
    }
}
