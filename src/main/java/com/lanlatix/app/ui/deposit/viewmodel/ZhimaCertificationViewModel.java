/*
 * Runs an identity check in two calls using the same name and ID number. certificateInitalize
 * posts the server's CertInitBean to certificateLive. uploadCertificationResult later reports a
 * status code and posts the server's integer reply to certificationResult.
 */
package com.lanlatix.app.ui.deposit.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.deposit.bean.CertInitBean;
import com.lanlatix.app.ui.deposit.model.DepositService;

public class ZhimaCertificationViewModel extends BaseViewModel {

    public final ObservableField<String> idcardName = new ObservableField<>();
    public final ObservableField<String> idcardNumber = new ObservableField<>();

    public final MutableLiveData<CertInitBean> certificateLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> certificationResult = new MutableLiveData<>();

    private final DepositService service;

    public ZhimaCertificationViewModel() {
        service = Api.getApiService(DepositService.class);
    }

    public void certificateInitalize(){
        service.certInitalize(AccountHelper.getUserId(), AccountHelper.getToken(),
                idcardName.get(),idcardNumber.get())
                .subscribe(new SimpleObserver<ResponseBean<CertInitBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<CertInitBean> certInitBeanResponseBean) {
                        certificateLive.postValue(certInitBeanResponseBean.getData());
                    }
                });

    }

    public void uploadCertificationResult(String code){
        // The name and number are read again from the bound fields at this point, so any edit made
        // since certificateInitalize is sent here too; code is sent as the status field.
        service.updateCertificationResult(AccountHelper.getUserId(), AccountHelper.getToken(),
                code,idcardName.get(),idcardNumber.get())
                .subscribe(new SimpleObserver<ResponseBean<Integer>>() {
                    @Override
                    public void onSuccess(ResponseBean<Integer> bean) {
                        // The server's integer reply is passed through as-is; this class does not
                        // interpret it.
                        certificationResult.postValue(bean.getData());
                    }
                });
    }
}
