/*
 * Runs the phone-number login screen, where the user signs in with either an SMS code or a
 * password. The bound views' clicks go to onClickDoubleListener, which either switches modes
 * through isLoginType or passes the phone text and the second field's text to LoginPresenter. The
 * presenter answers through showErrorMessage, showMobileCode or showAccountModel. On success,
 * showAccountModel registers a push alias, saves the account through AccountHelper and closes the
 * screen.
 */
package com.lanlatix.app.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.useragreement.UserAgreementActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.jpush.TagAliasBean;
import com.lanlatix.app.jpush.TagAliasOperatorHelper;
import com.lanlatix.app.model.AccountModel;
import com.lanlatix.app.utils.TitleBuilder;
import com.lanlatix.app.view.CustomRoundAngleImageView;
import com.nevermore.oceans.widget.CountDownButton;
import com.yinglan.keyboard.HideUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginConstract.View {

    @BindView(R.id.activity_new_login_img_logo)
    CustomRoundAngleImageView activityNewLoginImgLogo;
    @BindView(R.id.activity_new_login_edt_phone)
    EditText activityNewLoginEdtPhone;
    @BindView(R.id.activity_new_login_edt_password)
    EditText activityNewLoginEdtPassword;
    @BindView(R.id.activity_new_login_tv_code)
    CountDownButton activityNewLoginTvCode;
    @BindView(R.id.activity_new_login_btn_password)
    TextView activityNewLoginBtnPassword;
    @BindView(R.id.activity_new_login_tv_user_agreement)
    TextView activityNewLoginTvUserAgreement;
    @BindView(R.id.activity_new_login_tv_agree)
    TextView activityNewLoginTvAgree;
    @BindView(R.id.activity_new_login_btn)
    TextView activityNewLoginBtn;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.activity_new_login_tv_tag)
    TextView activityNewLoginTvTag;
    @BindView(R.id.activity_new_login_img_claer)
    ImageView activityNewLoginImgClaer;


    /**
     * True means SMS-code mode and false means password mode; this flag picks both the labels
     * shown and the login type (1 or 2) sent to the presenter.
     */
    private boolean isLoginType = true;

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return null;
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_login;
    }

    @Override
    protected LoginPresenter createPresenter() throws RuntimeException {
        // The presenter is built around this activity as its view, and the result of bulider(this)
        // is cast back to LoginPresenter.
        return (LoginPresenter) new LoginPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        HideUtil.init(this);
        // mPresenter must already be set when this runs, because it is dereferenced here.
        mPresenter.onSubscibe();
    }

    @Override
    protected void addListener() throws RuntimeException {
        // All five clickable views share one handler, which dispatches on the clicked view's id.
        activityNewLoginBtnPassword.setOnClickListener(this::onClickDoubleListener);
        activityNewLoginTvCode.setOnClickListener(this::onClickDoubleListener);
        activityNewLoginBtn.setOnClickListener(this::onClickDoubleListener);
        activityNewLoginTvUserAgreement.setOnClickListener(this::onClickDoubleListener);
        activityNewLoginImgClaer.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_new_login_btn_password://切换密码登录
                // In code mode this switches to password mode by hiding the countdown button,
                // relabelling the controls and masking the input; otherwise it restores the code
                // layout.
                if (isLoginType) {
                    activityNewLoginTvTag.setText("密码");
                    activityNewLoginTvCode.setVisibility(View.GONE);
                    activityNewLoginBtnPassword.setText("验证码登录");
                    activityNewLoginEdtPassword.setHint("输入密码");
                    // The text class combined with the password variation masks the typed
                    // characters, while code mode below uses TYPE_CLASS_NUMBER for digit entry.
                    activityNewLoginEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isLoginType = false;
                } else {
                    activityNewLoginTvTag.setText("验证码");
                    activityNewLoginTvCode.setVisibility(View.VISIBLE);
                    activityNewLoginBtnPassword.setText("密码登录");
                    activityNewLoginEdtPassword.setHint("输入验证码");
                    activityNewLoginEdtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    isLoginType = true;
                }
                break;
            case R.id.activity_new_login_tv_code://发送验证码
                // The countdown button is passed along with the trimmed phone number so the
                // presenter can set its countdown length.
                mPresenter.getMobileCode(activityNewLoginEdtPhone.getText().toString().trim(), activityNewLoginTvCode);
                break;
            case R.id.activity_new_login_btn://登录：1 验证码，2 密码
                // The same field holds the code or the password, so in password mode (isLoginType
                // false) its text is sent with type 2.
                mPresenter.login(activityNewLoginEdtPhone.getText().toString().trim(),
                        activityNewLoginEdtPassword.getText().toString().trim(),
                        isLoginType ? 1 : 2);
                break;
            case R.id.activity_new_login_tv_user_agreement:
                UserAgreementActivity.startActivity(this, UserAgreementActivity.class, "user_agreement");
                break;
            case R.id.activity_new_login_img_claer:
                // The clear icon empties only the phone field and leaves the code or password
                // untouched.
                activityNewLoginEdtPhone.setText("");
                break;
        }
    }

    @Override
    public void setPresenter(LoginConstract.Presenter presenter) {
        // checkNotNull rejects a null presenter before it is stored.
        mPresenter = (LoginPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showMobileCode() {
        ToastUtils.showShort("已发送短信验证码到您的手机");
    }

    @Override
    public void showAccountModel(AccountModel model) {
        HideUtil.hideSoftKeyboard(LoginActivity.this);
        // The push alias is the id with a "dzh_" prefix, so an id of 42 gives "dzh_42".
        TagAliasOperatorHelper.getInstance().handleAction(this, 1,
                new TagAliasBean(2, null, "dzh_" + model.getId(), true));
        // Appending "" converts the gender value to a String for AccountHelper.login.
        AccountHelper.login(model.getMobile_token(), model.getId(), model.getGender() + "", model.getAvatar(),
                model.getNickname(), model.getMobile(), model.getPay_password());
        AccountHelper.setCityName(model.getCity_name());
        ToastUtils.showShort("登录成功");
        // The screen closes only after the alias is requested and the account data is stored.
        finish();
    }
}
