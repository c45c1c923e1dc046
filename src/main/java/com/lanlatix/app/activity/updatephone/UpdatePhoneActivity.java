/*
 * Shows the current bound phone number, sends an SMS code to it, and checks the code the user
 * enters before opening SettingPhoneActivity with that number. initData asks the presenter for
 * user info. The presenter calls back showUserInfo, which stores the UserInfoBean that both button
 * handlers need, so clicks before that callback do nothing. The other presenter replies come back
 * through showMobileCode, showVerifyMobileCode or showErrorMessage.
 */
package com.lanlatix.app.activity.updatephone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.settingphone.SettingPhoneActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;
import com.lanlatix.app.utils.TitleBuilder;
import com.nevermore.oceans.widget.CountDownButton;

/**
 *  @describe 修改电话
 *
 */
public class UpdatePhoneActivity extends BaseActivity<UpdatePhonePresenter> implements UpdatePhoneConstract.View {

    @BindView(R.id.activity_update_phone_tv_phone)
    TextView activityUpdatePhoneTvPhone;
    @BindView(R.id.activity_update_phone_edt_verify_codel)
    EditText activityUpdatePhoneEdtVerifyCodel;
    @BindView(R.id.activity_update_phone_btn_verify_code)
    CountDownButton activityUpdatePhoneBtnVerifyCode;
    @BindView(R.id.activity_update_phone_btn_verify_confirm)
    TextView activityUpdatePhoneBtnVerifyConfirm;



    /**
     * Set only in showUserInfo, so it stays null until the user-info request succeeds; both click
     * branches check it for that reason.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("修改手机号")
                                     .setLeftImageRes(R.drawable.nav_fanhui_hei)
                                     .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected UpdatePhonePresenter createPresenter() throws RuntimeException {
        // The result of bulider(this) is cast back to UpdatePhonePresenter, so that call must
        // return an UpdatePhonePresenter or this line throws ClassCastException.
        return (UpdatePhonePresenter) new UpdatePhonePresenter(this).bulider(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // The answer comes back later through showUserInfo, not as a return value.
        mPresenter.getUserInfo(); // 获取用户信息
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityUpdatePhoneBtnVerifyCode.setOnClickListener(this::onClickDoubleListener);
        activityUpdatePhoneBtnVerifyConfirm.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        switch (view.getId()){
            case R.id.activity_update_phone_btn_verify_code: //手机验证码
                if(userInfoBean != null){
                    // The code is requested for the stored bound number, not for any number typed
                    // on this screen.
                    mPresenter.getMobileCode(userInfoBean.getMobile());
                }
                break;

            case R.id.activity_update_phone_btn_verify_confirm: //身份验证确认
                if(userInfoBean != null){
                    // The entered code is trimmed before sending, so " 1234 " goes out as "1234";
                    // nothing here checks that it is non-empty.
                    mPresenter.getVerifyMobileCode(userInfoBean.getMobile(),activityUpdatePhoneEdtVerifyCodel.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(UpdatePhoneConstract.Presenter presenter) {
        mPresenter = (UpdatePhonePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorString) {
        ToastUtils.showShort(errorString);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        // The SuppressLint above is needed because this line joins a literal with the number
        // instead of using a string resource.
        activityUpdatePhoneTvPhone.setText("当前绑定手机号："+userInfoBean.getMobile());
    }

    @Override
    public void showMobileCode() {
        // The 60-second countdown starts only after the presenter reports that the code was sent,
        // so a failed request leaves the button as it was.
        activityUpdatePhoneBtnVerifyCode.setTotalSecond(60);
        ToastUtils.showShort("已发送短信验证码到您的手机");
    }

    @Override
    public void showVerifyMobileCode() {
        // Passes the current number to the next screen, which is opened only after the server
        // accepts the code.
        SettingPhoneActivity.startActivity(this,SettingPhoneActivity.class,userInfoBean.getMobile());
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_update_phone;
    }
}
