/*
 * Backs the login screen: it holds the bound form fields, requests SMS codes, runs a resend
 * countdown, and logs in by code, password or third-party profile, posting results to LiveData.
 * Every login request sends login_platform "3". The countdown is created by whichever of
 * setOnCountListener or startCountDown runs first and is then shared, so a listener attached by
 * the view stays in place across later starts.
 */
package com.lanlatix.app.ui.account.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.callezo.framework.api.Api;
import com.callezo.framework.api.Params;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.account.activity.CountDown;
import com.lanlatix.app.ui.account.bean.UserInfoBean;
import com.lanlatix.app.ui.account.model.AccountService;

import java.util.HashMap;

public class LoginViewModel extends BaseViewModel {

    //手机号码
    public final ObservableField<String> phoneNum = new ObservableField<>();
    //密码
    public final ObservableField<String> password = new ObservableField<>();
    //验证码
    public final ObservableField<String> codeI = new ObservableField<>();
    //倒计时value
    public final ObservableField<String> countDownText = new ObservableField<>();
    //发送验证码ok
    public final MutableLiveData<Boolean> smsCodeLive = new MutableLiveData<>();
    //登陆成功
    public final MutableLiveData<UserInfoBean> loginLive = new MutableLiveData<>();
    //第三方登陆
    public final MutableLiveData<UserInfoBean> loginThridLive = new  MutableLiveData<>();
    //倒计时全局变量
    private CountDown countDown;
    //Service
    private final AccountService accountService;
    public LoginViewModel() {
        accountService = Api.getApiService(AccountService.class);
    }

    /**发送验证码
     */
    public void sendSmsCode() {
        accountService.sendSmsCode(phoneNum.get())
                .subscribe(new SimpleObserver<ResponseBean<Integer>>() {
                    @Override
                    public void onSuccess(ResponseBean<Integer> bean) {
                        smsCodeLive.postValue(true);
                    }
                });
    }

    /**设置计时器
     */
    public void startCountDown() {
        // Creates the timer on first use with 60 * 1000 = 60000 ms in 1000 ms steps, so about
        // sixty ticks; a start while it runs is ignored because isFinished stays false until
        // onFinish.
        if (countDown == null)
            countDown = new CountDown(60 * 1000, 1000);
        if (countDown.isFinished())
            countDown.start();
    }

    /**监听计时回调
     * @param listener
     */
    public void setOnCountListener(CountDown.OnCountListener listener) {
        // Creating the timer here as well lets the view attach its listener before the first
        // start; startCountDown later starts this same instance.
        if (countDown == null)
            countDown = new CountDown(60 * 1000, 1000);
        countDown.setListener(listener);
    }

    /**移除计时监听器
     */
    public void removeOnCountListener() {
        // Removing the listener does not stop the timer, which keeps ticking and updating
        // isFinished, only without callbacks.
        if (countDown != null)  countDown.setListener(null);
    }

    /**
     * 验证码登陆
     *
     */
    public void loginByCode() {
        //mobile, password, Vcode, login_platform
        accountService.login(phoneNum.get(), "", codeI.get(), "3")
                .subscribe(new SimpleObserver<ResponseBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfoBean> bean) {
                        loginLive.postValue(bean.getData());
                    }
                });
    }

    /**密码登陆
     *
     */
    public void loginByPassword() {
        // Password login sends an empty Vcode, and code login sends an empty password, so both use
        // the same endpoint.
        accountService.login(phoneNum.get(), password.get(), "", "3")
                .subscribe(new SimpleObserver<ResponseBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfoBean> bean) {
                        loginLive.postValue(bean.getData());
                    }
                });
    }

    /**
     * 第三方登陆
     */
    public void thirdLogin(String head_img, String nickname, String sex, String wx_id, String qq_id, String wb_id) {
        // Gender is "1" only when sex equals "女" exactly; any other value, null included, gives
        // "0", since TextUtils.equals accepts null.
        HashMap<String, String> params = Params.newParams()
                .put("avatar", head_img)//头像
                .put("nickname", nickname)//昵称
                .put("gender", TextUtils.equals(sex, "女") ? "1" : "0")//性别
                .put("wx_id", wx_id)//微信授权ID
                .put("qq_id", qq_id)//qq授权ID
                .put("wb_id", wb_id)//微博授权id
                .put("login_platform", "3")
                .params();
        accountService.thirdLogin(params)
                .subscribe(new SimpleObserver<ResponseBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfoBean> bean) {
                        // Third-party results go to loginThridLive rather than loginLive, so the
                        // view can handle the two kinds of login apart.
                        loginThridLive.postValue(bean.getData());
                    }
                });
    }
}
