/*
 * Sends a friend invitation built from the two data-bound fields and signals success through
 * inveteLive.
 */
package com.lanlatix.app.ui.deposit.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.deposit.model.DepositService;

public class InviteFriendsViewModel extends BaseViewModel {

    /**
     * Two-way bound to the form; get() returns null until the view sets a value, and Retrofit then
     * drops that field from the request body.
     */
    public final ObservableField<String> friendName = new ObservableField<>();
    public final ObservableField<String> friendMobile = new ObservableField<>();

    public final MutableLiveData<Boolean> inveteLive = new MutableLiveData<>();

    private final DepositService service;

    public InviteFriendsViewModel() {
        service = Api.getApiService(DepositService.class);
    }

    public void inviteFriend() {
        service.inviteFriends(AccountHelper.getUserId(), AccountHelper.getToken(),
                friendName.get(), friendMobile.get())
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // Only success posts true, and nothing here posts false, so observers see
                        // no new value when the call fails.
                        inveteLive.postValue(true);
                    }
                });
    }
}
