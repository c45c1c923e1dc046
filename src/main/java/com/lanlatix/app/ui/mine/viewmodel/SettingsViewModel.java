/*
 * Sends account settings requests: password reset, phone binding, SMS codes, feedback and user
 * info. The phone number, new password and code are read from the observable fields when each
 * request starts, while feedback content arrives as a parameter. Each success posts to its own
 * LiveData, some as the raw response and some as just true.
 */
package com.lanlatix.app.ui.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;
import com.lanlatix.app.ui.mine.model.MineSearvice;

public class SettingsViewModel extends BaseViewModel {

    public final MutableLiveData<ResponseBean> updataPW = new MutableLiveData<>();
    public final MutableLiveData<Boolean> updataPhone = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> getupdataPW = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> getFeedBack = new MutableLiveData<>();
    public final MutableLiveData<Boolean> smsCodeLive = new MutableLiveData<>();
    /**
     * These are read with get() when a request starts, so they must already hold the current
     * input. A null value is dropped from the form by Retrofit rather than sent.
     */
    public final ObservableField<String> phoneNum = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> countDownText = new ObservableField<>();





    private MineSearvice mineSearvice= Api.getApiService(MineSearvice.class);

    //用户信息
    public final MutableLiveData<ResponseBean<UserInfoBean>> userInfoData = new MutableLiveData<>();


    /**
     * Sends no user id or token, only phone, new password and code. Anyone who knows the phone
     * number and a valid code can reach this endpoint.
     */
    public void updatePassWorld(){
        mineSearvice.modificationPassworld(phoneNum.get(),password.get(),code.get())
                .subscribe(new SimpleObserver<ResponseBean>(){
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        updataPW.postValue(bean);
                    }
                });

    }
    /**
     * Calls the bindPhone endpoint through modificationPhone, not changeMobile. It posts true on
     * every success callback without reading the response body, so observers learn only that a
     * reply arrived.
     */
    public void updatePhone(){
        mineSearvice.modificationPhone(AccountHelper.getUserId(),AccountHelper.getToken(),phoneNum.get(),code.get())
                .subscribe(new SimpleObserver<ResponseBean>(){
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        updataPhone.postValue(true);
                    }
                });
    }

    public void sendCode(){
        // The Integer in the response is ignored; observers of smsCodeLive receive only true.
        mineSearvice.sendCode(phoneNum.get())
                .subscribe(new SimpleObserver<ResponseBean<Integer>>(){
                    @Override
                    public void onSuccess(ResponseBean<Integer> strResponseBean) {
                        smsCodeLive.postValue(true);
                    }
                });
    }


    public void feedBack(String  content){
        mineSearvice.feedBack(AccountHelper.getUserId(),AccountHelper.getToken(),content)
                .subscribe(new SimpleObserver<ResponseBean>(){
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        getFeedBack.postValue(bean);
                    }
                });
    }
    public void getUserInfo() {
        mineSearvice.userInfo(AccountHelper.getUserId(),AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<UserInfoBean>>(){
                    @Override
                    public void onSuccess(ResponseBean<UserInfoBean> bean) {
                        userInfoData.postValue(bean);
                    }
                });

    }
}
