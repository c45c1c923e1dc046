/*
 * A screen for changing the payment password of the signed-in account. It shows the account's
 * stored phone number and requests an SMS code without passing any number. It then submits two
 * password entries and the code through UpdatePaymentPasswordPresenter. On success it updates the
 * local pay-password flag and closes, while errors from the presenter appear as toasts.
 */
package com.lanlatix.app.activity.updatepaymentpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.TitleBuilder;
import com.nevermore.oceans.widget.CountDownButton;

public class UpdatePaymentPasswordActivity extends BaseActivity<UpdatePaymentPasswordPresenter> implements UpdatePaymentPasswordConstract.View {

    @BindView(R.id.activity_update_payment_password_edt_one)
    EditText activityUpdatePaymentPasswordEdtOne;
    @BindView(R.id.activity_update_payment_password_edt_two)
    EditText activityUpdatePaymentPasswordEdtTwo;
    /**
     * Display only. initData fills it from the account, and its text is never sent.
     */
    @BindView(R.id.activity_update_payment_password_tv_phone)
    TextView activityUpdatePaymentPasswordTvPhone;
    @BindView(R.id.activity_update_payment_password_edt_code)
    EditText activityUpdatePaymentPasswordEdtCode;
    @BindView(R.id.activity_update_payment_password_btn_code)
    CountDownButton activityUpdatePaymentPasswordBtnCode;
    @BindView(R.id.activity_update_payment_password_btn_confirm)
    TextView activityUpdatePaymentPasswordBtnConfirm;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("修改支付密码")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected UpdatePaymentPasswordPresenter createPresenter() throws RuntimeException {
        // The result of bulider is cast back to UpdatePaymentPasswordPresenter, so that call must
        // return a presenter of this type.
        return (UpdatePaymentPasswordPresenter) new UpdatePaymentPasswordPresenter(this).bulider(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_update_payment_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // The presenter's onSubscibe has an empty body.
        mPresenter.onSubscibe();
        // Shows the phone number held by AccountHelper, so the user sees where the code will be
        // sent.
        activityUpdatePaymentPasswordTvPhone.setText(AccountHelper.getPhone());
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityUpdatePaymentPasswordBtnCode.setOnClickListener(this::onClickDoubleListener);
        activityUpdatePaymentPasswordBtnConfirm.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_update_payment_password_btn_code:
                // The countdown starts on the tap, before the request returns. Because of this,
                // showMobileCode only shows a toast.
                activityUpdatePaymentPasswordBtnCode.setTotalSecond(60);
                mPresenter.sendMobileCode();
                break;

            case R.id.activity_update_payment_password_btn_confirm:
                // The values go as pwd1, pwd2 and code, in the order the presenter declares. All
                // three are Strings, so a swap would still compile.
                mPresenter.updatePaymentPassword(activityUpdatePaymentPasswordEdtOne.getText().toString().trim(),
                        activityUpdatePaymentPasswordEdtTwo.getText().toString().trim(), activityUpdatePaymentPasswordEdtCode.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(UpdatePaymentPasswordConstract.Presenter presenter) {
        // Any other Presenter implementation fails this cast with a ClassCastException.
        mPresenter = (UpdatePaymentPasswordPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showMobileCode() {
        ToastUtils.showShort("已发送短信验证码到您的手机");
    }

    @Override
    public void showUpdatePaymentPasswordSucceed() {
        // Stores "1" as the account's pay-password flag before the toast is shown.
        AccountHelper.setIsPayPwd("1");
        ToastUtils.showShort("修改成功");
        // Closes only this screen. Unlike the login-password change, the account stays signed in.
        finish();
    }
}
