/*
 * Settings screen that shows and clears the cache size, opens the password, payment password,
 * phone, feedback, about and user agreement screens, and logs out. addListener routes clicks on
 * eight views into onClickDoubleListener, which switches on the view id. The four account screens
 * open only when AccountHelper.shouldLogin returns false. Showing and clearing the cache and
 * logging out are delegated to SettingPresenter, which is handed the cache TextView so it can
 * update the text itself.
 */
package com.lanlatix.app.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.about.AboutActivity;
import com.lanlatix.app.activity.feedback.FeedbackActivity;
import com.lanlatix.app.activity.updatepassword.UpdatePasswordActivity;
import com.lanlatix.app.activity.updatepaymentpassword.UpdatePaymentPasswordActivity;
import com.lanlatix.app.activity.updatephone.UpdatePhoneActivity;
import com.lanlatix.app.activity.useragreement.UserAgreementActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.TitleBuilder;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingConstract.View {

    @BindView(R.id.activity_setting_text_play_passwrod)
    TextView activitySettingTextPlayPasswrod;
    @BindView(R.id.activity_setting_text_play)
    TextView activitySettingTextPlay;
    @BindView(R.id.activity_setting_text_phone)
    TextView activitySettingTextPhone;
    @BindView(R.id.activity_setting_text_clean_cache)
    TextView activitySettingTextCleanCache;
    @BindView(R.id.activity_setting_layout_clean)
    LinearLayout activitySettingLayoutClean;
    @BindView(R.id.activity_setting_text_user_privacy)
    TextView activitySettingTextUserPrivacy;
    @BindView(R.id.activity_setting_text_about)
    TextView activitySettingTextAbout;
    @BindView(R.id.activity_setting_text_feedback)
    TextView activitySettingTextFeedback;
    @BindView(R.id.activity_setting_text_logout)
    TextView activitySettingTextLogout;


    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("设置").setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }

    @Override
    protected SettingPresenter createPresenter() throws RuntimeException {
        return (SettingPresenter) new SettingPresenter(this).bulider(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {

        mPresenter.onSubscibe();
        // Writes the current cache size into the same TextView that cleanCache later refreshes.
        mPresenter.setCache(activitySettingTextCleanCache);

    }

    @Override
    protected void addListener() throws RuntimeException {
        // All eight views share one handler; a view registered here without a matching case in the
        // switch does nothing when clicked.
        activitySettingLayoutClean.setOnClickListener(this::onClickDoubleListener);
        activitySettingTextAbout.setOnClickListener(this::onClickDoubleListener);
        activitySettingTextLogout.setOnClickListener(this::onClickDoubleListener);
        activitySettingTextPlay.setOnClickListener(this::onClickDoubleListener);
        activitySettingTextPlayPasswrod.setOnClickListener(this::onClickDoubleListener);
        activitySettingTextUserPrivacy.setOnClickListener(this::onClickDoubleListener);
        activitySettingTextPhone.setOnClickListener(this::onClickDoubleListener);
        activitySettingTextFeedback.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        // Ids without a case fall through the switch with no action.
        switch (v.getId()) {
            case R.id.activity_setting_layout_clean:
                // The clear runs only after the user confirms the presenter's dialog, so nothing
                // is deleted on this click alone.
                mPresenter.cleanCache(this, activitySettingTextCleanCache);

                break;
            case R.id.activity_setting_text_about:
                AboutActivity.startActivity(this, AboutActivity.class);
                break;
            case R.id.activity_setting_text_play:
                // Opens the screen only when shouldLogin returns false; when it returns true, this
                // handler does nothing more.
                if (!AccountHelper.shouldLogin(this)) {
                    com.lanlatix.app.activity.updatepassword.UpdatePasswordActivity.startActivity(this, UpdatePasswordActivity.class);
                }

                break;

            case R.id.activity_setting_text_play_passwrod:
                if (!AccountHelper.shouldLogin(this)) {
                    UpdatePaymentPasswordActivity.startActivity(this, UpdatePaymentPasswordActivity.class);
                }
                break;

            case R.id.activity_setting_text_logout:
                // Logout also waits for a confirmation dialog, and it closes this activity once
                // confirmed.
                mPresenter.logout(this);
                break;

            case R.id.activity_setting_text_user_privacy:
                UserAgreementActivity.startActivity(this, UserAgreementActivity.class, "user_statement");
                break;

            case R.id.activity_setting_text_phone:
                // Without braces, the gate covers only the single startActivity call on the next
                // line; the same holds for the feedback case below.
                if (!AccountHelper.shouldLogin(this))
                    UpdatePhoneActivity.startActivity(this, UpdatePhoneActivity.class);
                break;

            case R.id.activity_setting_text_feedback:
                if (!AccountHelper.shouldLogin(this))
                    FeedbackActivity.startActivity(this, FeedbackActivity.class);
                break;
        }
    }


    @Override
    protected int getLayout() throws RuntimeException {
        // Every id bound to a field of this class must exist in this layout, or binding fails.
        return R.layout.activity_new_setting;
    }

    @Override
    public void setPresenter(SettingConstract.Presenter presenter) {
        mPresenter = (SettingPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }
}
