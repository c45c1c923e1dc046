/*
 * Handles SMS code, login and password reset requests through a lazily created singleton. None of
 * them read AccountHelper. login builds its parameter map with Params before calling the shared
 * Retrofit service, and all three compose defaultSchedulers().
 */
package com.lanlatix.app.api;

import com.callezo.framework.api.Params;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.AccountModel;

import java.util.HashMap;

import rx.Observable;

/**
 * 登陆相关的请求
 */

public class LoginSingleApi {

    private static volatile LoginSingleApi instance;

    private LoginSingleApi() {
    }

    public static LoginSingleApi getInstance() {
        if (instance == null) {
            synchronized (LoginSingleApi.class) {
                if (instance == null) {
                    instance = new LoginSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 请求短信验证码
     */
    public Observable<Object> getMobileCode(String mobile) {
        return BaseRetrofitManager.getInstance().baseService().sendSmsCode(mobile)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /** 用户登录 */
    public Observable<AccountModel> login(String mobile, String password, int type) {
        // The credential key depends on type: with 1 the password argument is sent under "code",
        // and with any other value, such as 2, it is sent under "password". type itself is sent as
        // its decimal string, and client_device is fixed.
        HashMap<String, String> params = Params.newParams()
                //手机号码
                .put("mobile", mobile)
                //验证码或密码
                .put(type==1?"code":"password", password)
                //登录类型
                .put("type", String.valueOf(type))
                //设备号
                .put("client_device", "3")
                .params();
        return BaseRetrofitManager.getInstance().baseService().publicUserLogin(params)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 重置密码
     */
    public Observable<Object> getUpdatePassword(String mobileCode, String mobileCodes, String password, String repassword) {
        // Both code arguments and both password arguments are forwarded unchanged; password and
        // repassword are not compared here.
        return BaseRetrofitManager.getInstance().baseService().updatePassword(mobileCode, mobileCodes, password, repassword)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
