/*
 * A screen for changing the login password. The user enters a phone number, a new password, a
 * confirmation and an SMS code. Each tap passes the trimmed text to UpdatePasswordPresenter, which
 * checks it and calls the server. The presenter then calls back showMobileCode, showUpdatePassword
 * or showErrorMessage on this activity. createPresenter supplies mPresenter, and initData and the
 * click handler both use it.
 */
package com.lanlatix.app.activity.updatepassword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.ActivityTaskManager;
import com.lanlatix.app.utils.TitleBuilder;
import com.nevermore.oceans.widget.CountDownButton;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter> implements UpdatePasswordConstract.View {

    /**
     * The phone number is read in both flows: requesting a code and confirming the change.
     */
    @BindView(R.id.activity_update_password_edt_phone)
    EditText activityUpdatePasswordEdtPhone;
    @BindView(R.id.activity_update_password_edt_password)
    EditText activityUpdatePasswordEdtPassword;
    @BindView(R.id.activity_update_password_edt_code)
    EditText activityUpdatePasswordEdtCode;
    /**
     * A tap only asks for a code. The countdown starts later, in showMobileCode, once the server
     * reports success.
     */
    @BindView(R.id.activity_update_password_btn_verify_code)
    CountDownButton activityUpdatePasswordBtnVerifyCode;
    @BindView(R.id.activity_update_password_btn_confirm)
    TextView activityUpdatePasswordBtnConfirm;
    @BindView(R.id.activity_update_password_edt_affirm_password)
    EditText activityUpdatePasswordEdtAffirmPassword;

    /**
     * This activity is the back button's listener. The title text reads "修改密码".
     */
    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("修改密码")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    /**
     * The result of bulider is cast back to UpdatePasswordPresenter, so that call must return a
     * presenter of this type.
     */
    @Override
    protected UpdatePasswordPresenter createPresenter() throws RuntimeException {
        return (UpdatePasswordPresenter) new UpdatePasswordPresenter(this).bulider(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // The presenter's onSubscibe has an empty body, so this call does no work.
        mPresenter.onSubscibe();
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Both buttons share one handler, which tells them apart by view id.
        activityUpdatePasswordBtnVerifyCode.setOnClickListener(this::onClickDoubleListener);
        activityUpdatePasswordBtnConfirm.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_update_password_btn_verify_code:
                mPresenter.sendCode(activityUpdatePasswordEdtPhone.getText().toString().trim());
                break;

            case R.id.activity_update_password_btn_confirm:
                // The arguments are all Strings, so their order (mobile, password, affirmPassword,
                // code) must match the presenter's signature. A swap would still compile.
                mPresenter.updatePassword(activityUpdatePasswordEdtPhone.getText().toString().trim(), activityUpdatePasswordEdtPassword.getText().toString().trim(),
                        activityUpdatePasswordEdtAffirmPassword.getText().toString().trim(), activityUpdatePasswordEdtCode.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(UpdatePasswordConstract.Presenter presenter) {
        // Any Presenter implementation other than UpdatePasswordPresenter fails this cast with a
        // ClassCastException.
        mPresenter = (UpdatePasswordPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showMobileCode() {
        // The countdown starts only after the server accepts the request, so a failed request
        // leaves the button ready for another tap.
        activityUpdatePasswordBtnVerifyCode.setTotalSecond(60);
        ToastUtils.showShort("已发送短信验证码到您的手机");
    }

    @Override
    public void showUpdatePassword() {
        // After a successful change the user returns to home, the local account is logged out, and
        // the push alias is deleted. The 0 is the sequence number that the push SDK echoes back in
        // its callback.
        ActivityTaskManager.getActivityManager().goBackToHome();
        AccountHelper.logout();
        JPushInterface.deleteAlias(this, 0);
    }
}
