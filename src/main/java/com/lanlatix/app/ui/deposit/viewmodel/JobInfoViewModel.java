package com.lanlatix.app.ui.deposit.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.api.Params;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.deposit.model.DepositService;

/**
 * Collects the user's employer details from four data-bound fields and submits them as a job-based
 * limit increase, reporting success through jobImproveLive.
 */
public class JobInfoViewModel extends BaseViewModel {

    public final ObservableField<String> companyName = new ObservableField<>();
    public final ObservableField<String> companyCreditCode = new ObservableField<>();
    public final ObservableField<String> companyEmail = new ObservableField<>();
    public final ObservableField<String> companyMobile = new ObservableField<>();

    public final MutableLiveData<Boolean> jobImproveLive = new MutableLiveData<>();
    private final DepositService service;

    public JobInfoViewModel() {
        service = Api.getApiService(DepositService.class);
    }

    public void improveByJob(){
        // The map keys are the server's field names and are sent exactly as spelled here, and
        // improve_type 3 selects the job route among the improve calls in these view models. Each
        // get() is read once at call time, so edits made after this call do not change the
        // request.
        Params params = Params.newParams()
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("company_name",companyName.get())
                .put("creidt_number",companyCreditCode.get())
                .put("company_email",companyEmail.get())
                .put("company_phone",companyMobile.get())
                .put("improve_type","3");

        service.improve(params.params())
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // Posts true on each success; no value is posted for a failed call.
                        jobImproveLive.postValue(true);
                    }
                });
    }
}
