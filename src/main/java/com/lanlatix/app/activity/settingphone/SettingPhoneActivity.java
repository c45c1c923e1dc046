/*
 * Screen where the user types a new phone number and an SMS code to replace the current number.
 * The current number arrives in the "mobile" intent extra, is read in initData, and is sent with
 * the new number and code when the user confirms. The get-code button sends a request only when
 * the trimmed phone field is not empty. The presenter answers through showMobileCode, which starts
 * a 60-second countdown on the button, or through showResetMobilePhone, which logs the account out
 * and returns to SettingActivity. Failed requests appear as short toasts.
 */
package com.lanlatix.app.activity.settingphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.setting.SettingActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.ActivityTaskManager;
import com.lanlatix.app.utils.TitleBuilder;
import com.nevermore.oceans.widget.CountDownButton;

//设置手机号码
public class SettingPhoneActivity extends BaseActivity<SettingPhonePresenter> implements SettingPhoneConstract.View {
    @BindView(R.id.activity_setting_phone_edt_phone)
    EditText activitySettingPhoneEdtPhone;
    @BindView(R.id.activity_setting_phone_edt_code)
    EditText activitySettingPhoneEdtCode;
    @BindView(R.id.activity_setting_phone_btn_get_verify_code)
    CountDownButton activitySettingPhoneBtnGetVerifyCode;
    @BindView(R.id.activity_setting_phone_btn_confirm)
    TextView activitySettingPhoneBtnConfirm;
    /**
     * Number the user is replacing, read from the "mobile" extra; it is null if the screen was
     * opened without that extra, and it is sent unchanged as the third argument of
     * resetMobilePhone.
     */
    private String oldMobile;

    /**
     * The extra key "mobile" must match the key read in initData, otherwise oldMobile stays null.
     */
    public static void startActivity(Context context, Class<SettingPhoneActivity> clazz, String oldMobile) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("mobile", oldMobile);
        context.startActivity(intent);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("设置新手机号")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setleftRelativeLayoutListener(this);
    }

    @Override
    protected SettingPhonePresenter createPresenter() throws RuntimeException {
        return (SettingPhonePresenter) new SettingPhonePresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        oldMobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Both buttons share one handler, which tells them apart by view ID.
        activitySettingPhoneBtnGetVerifyCode.setOnClickListener(this::onClickDoubleListener);
        activitySettingPhoneBtnConfirm.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_setting_phone_btn_get_verify_code: //获取验证码
                // The text is trimmed first, so a field holding only spaces counts as empty: "  "
                // becomes "", a toast is shown, and no request is sent.
                if (TextUtils.isEmpty(activitySettingPhoneEdtPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入新手机号码！");
                } else {
                    mPresenter.getMobileCode(activitySettingPhoneEdtPhone.getText().toString().trim());
                }
                break;
            case R.id.activity_setting_phone_btn_confirm: //确认
                // Confirm does no local check, so an empty phone or code still goes to the server,
                // and any rejection comes back through showErrorMessage.
                mPresenter.resetMobilePhone(activitySettingPhoneEdtPhone.getText().toString().trim(),
                        activitySettingPhoneEdtCode.getText().toString().trim(), oldMobile);
                break;
        }
    }

    @Override
    public void setPresenter(SettingPhoneConstract.Presenter presenter) {
        mPresenter = (SettingPhonePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showMobileCode() {
        // Called only after the code request succeeds, so a failed request never starts the
        // countdown.
        activitySettingPhoneBtnGetVerifyCode.setTotalSecond(60);
        ToastUtils.showShort("已发送短信验证码到您的手机");
    }

    @Override
    public void showResetMobilePhone() {
        ToastUtils.showShort("设置成功");
        // The number has changed, so the session is logged out before the app is sent back to the
        // settings screen through the activity task manager.
        AccountHelper.logout();
        ActivityTaskManager.getActivityManager().goBackTo(SettingActivity.class);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_setting_phone;
    }

}
