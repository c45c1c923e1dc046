/*
 * Backs the screen that lists credit transfers made to one invited friend and lets the user cancel
 * or accept each transfer. The caller sets the friend's InviteRecordBean first, and the paging
 * loader then calls onRequest. Results reach the UI only through the three LiveData fields, which
 * postValue lets the network callbacks fill from any thread.
 */
package com.lanlatix.app.ui.deposit.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.deposit.bean.InviteRecordBean;
import com.lanlatix.app.ui.deposit.bean.TransferRecordBean;
import com.lanlatix.app.ui.deposit.model.DepositService;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.List;

public class CreditTransferRecordViewModel extends BaseViewModel implements IRequest {

    public final MutableLiveData<List<TransferRecordBean>> liveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cancelTransferlive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> reciveTransferlive = new MutableLiveData<>();
    private final DepositService service;
    /**
     * Friend whose transfers are listed; it must be set before onRequest runs, because its id is
     * read with no null check.
     */
    private InviteRecordBean inviteRecordBean;

    public CreditTransferRecordViewModel() {
        service = Api.getApiService(DepositService.class);
    }

    public InviteRecordBean getInviteRecordBean() {
        return inviteRecordBean;
    }

    public void setInviteRecordBean(InviteRecordBean inviteRecordBean) {
        this.inviteRecordBean = inviteRecordBean;
    }

    /**
     * pageIndex and pageSize are not sent, so each call posts whatever list the server returns for
     * this friend, replacing the previous value rather than appending to it.
     */
    @Override
    public void onRequest(int pageIndex, int pageSize) {
        service.transferRecord(AccountHelper.getUserId(), AccountHelper.getToken(), inviteRecordBean.getId())
                .subscribe(new SimpleObserver<ResponseBean<PageBean<TransferRecordBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<PageBean<TransferRecordBean>> bean) {
                        liveData.postValue(bean.getData().getData());
                    }
                });
    }

    public void cancelTransfer(String id) {
        service.cancelTransfer(AccountHelper.getUserId(), AccountHelper.getToken(), id)
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // Posting true again on a later success still notifies observers, because
                        // LiveData redelivers a set value even when it equals the old one.
                        cancelTransferlive.postValue(true);
                    }
                });
    }

    public void reciveTransfer(String id) {
        service.receiveTransfer(AccountHelper.getUserId(), AccountHelper.getToken(), id)
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        reciveTransferlive.postValue(true);
                    }
                });
    }
}
