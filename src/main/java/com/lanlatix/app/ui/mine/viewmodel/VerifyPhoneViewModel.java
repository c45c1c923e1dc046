/*
 * Drives changing the user's phone number. sendCode requests an SMS code, updatePhone submits the
 * new number with that code, and getUserInfo reloads the profile. Each result is posted to its own
 * LiveData only from the onSuccess overrides.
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

public class VerifyPhoneViewModel extends BaseViewModel{


    public final ObservableField<String> codel = new ObservableField<>();
    public final MutableLiveData<Boolean> updataPhone = new MutableLiveData<>();
    public final MutableLiveData<Boolean> smsCodeLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<UserInfoBean>> userInfoData = new MutableLiveData<>();

    private MineSearvice mineSearvice = Api.getApiService(MineSearvice.class);


    public void updatePhone(String phone,String code) {
        mineSearvice.changeMobile(AccountHelper.getUserId(),AccountHelper.getToken(),phone,code)
                .subscribe(new SimpleObserver<ResponseBean>(){
                    @Override
                    public void onSuccess(ResponseBean orderBeanResponseBeanFix) {
                        // Posts true whatever the response body contains, so observers learn only
                        // that the request reached onSuccess.
                        updataPhone.postValue(true);
                    }
                });
    }

    public void sendCode(String phone) {
        mineSearvice.sendCode(phone).subscribe(new SimpleObserver<ResponseBean<Integer>>() {
            @Override
            public void onSuccess(ResponseBean<Integer> integerResponseBean) {
                // The Integer payload is discarded; smsCodeLive only signals that the send request
                // succeeded.
                smsCodeLive.postValue(true);
            }
        });
    }


    public void getUserInfo() {
        // Same request as UserinfoViewModel.getUserInfo, but it posts to this view model's own
        // LiveData, so the two screens do not share the result.
        mineSearvice.userInfo(AccountHelper.getUserId(),AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<UserInfoBean>>(){
                    @Override
                    public void onSuccess(ResponseBean<UserInfoBean> userInfoBeanResponseBean) {
                        userInfoData.postValue(userInfoBeanResponseBean);
                    }
                });
    }

}
