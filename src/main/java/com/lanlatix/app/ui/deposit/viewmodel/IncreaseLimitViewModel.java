/*
 * Holds state for the raise-limit screen: myCredit fetches the current credit line and posts it to
 * liveData for the view to observe.
 */
package com.lanlatix.app.ui.deposit.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.deposit.bean.MyCreditBean;
import com.lanlatix.app.ui.deposit.model.DepositService;

public class IncreaseLimitViewModel extends BaseViewModel {

    /**
     * These flags start false and change only through outside callers, since the methods here
     * never touch them.
     */
    public boolean idcardCert;
    public boolean drivelicenseCert;
    public boolean degreeCert;
    public boolean jobCert;
    public boolean baseCert;
    public final MutableLiveData<MyCreditBean> liveData = new MutableLiveData<>();
    private final DepositService service;

    public IncreaseLimitViewModel() {
        service = Api.getApiService(DepositService.class);
    }

    public void myCredit() {
        service.myCreditLine(AccountHelper.getUserId(), AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<MyCreditBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyCreditBean> bean) {
                        // postValue lets the network callback deliver from any thread, and
                        // observers then receive the value on the main thread.
                        liveData.postValue(bean.getData());
                    }
                });
    }
}
