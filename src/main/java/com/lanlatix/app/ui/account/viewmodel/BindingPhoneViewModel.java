/*
 * Holds the state of the phone-binding form, sends an SMS code to the entered number and submits
 * the binding request, posting success to LiveData. Both requests read the bound fields at the
 * moment they are called, so the view must fill them first.
 */
package com.lanlatix.app.ui.account.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.account.model.AccountService;

public class BindingPhoneViewModel extends BaseViewModel {

    //手机号码
    public final ObservableField<String> phoneNum = new ObservableField<>();
    //验证码
    public final ObservableField<String> code = new ObservableField<>();
    //发送验证码ok
    public final MutableLiveData<Boolean> smsCodeLive = new MutableLiveData<>();
    //绑定成功
    public final MutableLiveData<Boolean> bindPhoneLive = new  MutableLiveData<>();

    private final AccountService accountService;
    public BindingPhoneViewModel() {
        accountService = Api.getApiService(AccountService.class);
    }

    /**
     * Posts true to smsCodeLive when the request succeeds; postValue hands the value to the main
     * thread, so it does not matter which thread runs the callback.
     */
    public void sendSmsCode() {
        accountService.sendSmsCode(phoneNum.get())
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        smsCodeLive.postValue(true);
                    }
                });
    }

    /**
     * phoneNum and code are read at call time, and the caller's openid is sent as the third_id
     * field; bindPhoneLive only ever receives true from this class.
     */
    public void bindPhone(String userId, String mobile_token, String openid, String type) {
        accountService.bindPhone(userId, mobile_token, phoneNum.get(), code.get(), openid, type)
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        bindPhoneLive.postValue(true);
                    }
                });
    }
}
