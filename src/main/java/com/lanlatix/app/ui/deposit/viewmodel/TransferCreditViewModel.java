/*
 * Handles moving part of the user's credit line to an invited friend. myCredit fetches the current
 * line into myCreditLive, and transferCredit sends the amount typed into credit to the friend held
 * in inviteRecordBean. The caller must set that friend before calling transferCredit.
 */
package com.lanlatix.app.ui.deposit.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.deposit.bean.InviteRecordBean;
import com.lanlatix.app.ui.deposit.bean.MyCreditBean;
import com.lanlatix.app.ui.deposit.model.DepositService;

public class TransferCreditViewModel extends BaseViewModel {

    public final ObservableField<String> credit = new ObservableField<>();

    public final MutableLiveData<MyCreditBean> myCreditLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> transferLive = new MutableLiveData<>();
    /**
     * Held for the screen through its getter and setter; transferCredit does not compare the typed
     * amount against it, so any limit check happens outside this class.
     */
    private double useableCredit;
    private final DepositService service;
    private InviteRecordBean inviteRecordBean;

    public TransferCreditViewModel() {
        service = Api.getApiService(DepositService.class);
    }

    public InviteRecordBean getInviteRecordBean() {
        return inviteRecordBean;
    }

    public void setInviteRecordBean(InviteRecordBean inviteRecordBean) {
        this.inviteRecordBean = inviteRecordBean;
    }

    public double getUseableCredit() {
        return useableCredit;
    }

    public void setUseableCredit(double useableCredit) {
        this.useableCredit = useableCredit;
    }

    public void myCredit() {
        service.myCreditLine(AccountHelper.getUserId(), AccountHelper.getToken())
                .subscribe(new SimpleObserver<ResponseBean<MyCreditBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyCreditBean> bean) {
                        myCreditLive.postValue(bean.getData());
                    }
                });
    }

    public void transferCredit(){
        String id = getInviteRecordBean().getId();
        // The amount goes as the raw string from the bound field, so "500" is sent unchanged as
        // transfer_line. A field that was never set gives null, and Retrofit then leaves
        // transfer_line out.
        service.transferCreditLine(AccountHelper.getUserId(), AccountHelper.getToken(),id,credit.get())
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        transferLive.postValue(true);
                    }
                });
    }
}
