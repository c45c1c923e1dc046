/*
 * Backs the credit-transfer screen: myCredit loads the user's current credit line into
 * creditliveData, and onRequest, called by the paging loader, loads the invited friends into
 * liveData. Both read the user id and token from AccountHelper at call time, so a changed login
 * takes effect on the next call.
 */
package com.lanlatix.app.ui.deposit.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.deposit.bean.InviteRecordBean;
import com.lanlatix.app.ui.deposit.bean.MyCreditBean;
import com.lanlatix.app.ui.deposit.model.DepositService;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.List;

public class CreditTransferViewModel extends BaseViewModel implements IRequest {

    public final MutableLiveData<List<InviteRecordBean>> liveData = new MutableLiveData<>();
    public final MutableLiveData<MyCreditBean> creditliveData = new MutableLiveData<>();
    private final DepositService service;

    public CreditTransferViewModel() {
        service = Api.getApiService(DepositService.class);
    }

    public void myCredit() {
        service.myCreditLine(AccountHelper.getUserId(), AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<MyCreditBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyCreditBean> bean) {
                        creditliveData.postValue(bean.getData());
                    }
                });
    }

    /**
     * pageIndex and pageSize are ignored, as inviteRecord takes no paging fields, so every load
     * delivers the full list the server returns; the inner getData unwraps that list from its
     * PageBean.
     */
    @Override
    public void onRequest(int pageIndex, int pageSize) {
        service.inviteRecord(AccountHelper.getUserId(), AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<PageBean<InviteRecordBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<PageBean<InviteRecordBean>> bean) {
                        liveData.postValue(bean.getData().getData());
                    }
                });
    }
}
