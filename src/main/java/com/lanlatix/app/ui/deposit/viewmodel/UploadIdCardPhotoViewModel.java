/*
 * Uploads the front and back ID-card photos in parallel. Once both have returned file keys, it
 * sends one limit increase with improve_type 0 carrying them as idPhoto_F and idPhoto_B. A
 * two-count latch records finished uploads, and onPhotoUploaded fires the improve request from
 * whichever callback finishes second. Both paths must be set before improveByIDCard is called.
 */
package com.lanlatix.app.ui.deposit.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.api.Params;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.common.bean.ResponseBeanFix;
import com.lanlatix.app.ui.common.bean.UploadFileBean;
import com.lanlatix.app.ui.common.model.CommonModel;
import com.lanlatix.app.ui.deposit.model.DepositService;

import java.util.concurrent.CountDownLatch;

public class UploadIdCardPhotoViewModel extends BaseViewModel {

    private String idcardFrontPath;
    private String idcardBackPath;

    //身份证认证
    public final MutableLiveData<Boolean> idcardImproveLive = new MutableLiveData<>();
    private final CommonModel commonModel;
    private final DepositService depositService;

    public UploadIdCardPhotoViewModel() {
        commonModel = new CommonModel();
        depositService = Api.getApiService(DepositService.class);
    }

    public String getIdcardFrontPath() {
        return idcardFrontPath;
    }

    public void setIdcardFrontPath(String idcardFrontPath) {
        this.idcardFrontPath = idcardFrontPath;
    }

    public String getIdcardBackPath() {
        return idcardBackPath;
    }

    public void setIdcardBackPath(String idcardBackPath) {
        this.idcardBackPath = idcardBackPath;
    }

    public void improveByIDCard(){
        Params params = Params.newParams()
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("improve_type","0");

        CountDownLatch latch = new CountDownLatch(2);

        commonModel.uploadImg(getIdcardFrontPath())
                .subscribe(new SimpleObserver<ResponseBeanFix<UploadFileBean>>() {
                    @Override
                    public void onSuccess(ResponseBeanFix<UploadFileBean> fix) {
                        // An empty response returns without counting down, so the latch stays
                        // above zero and improve is never sent for this attempt.
                        if (fix == null || fix.getData() == null) {
                            return;
                        }
                        String path = fix.getData().getKey();
                        params.put("idPhoto_F", path);
                        onPhotoUploaded(latch, params);
                    }
                });

        commonModel.uploadImg(getIdcardBackPath())
                .subscribe(new SimpleObserver<ResponseBeanFix<UploadFileBean>>() {
                    @Override
                    public void onSuccess(ResponseBeanFix<UploadFileBean> fix) {
                        if (fix == null || fix.getData() == null) {
                            return;
                        }
                        String path = fix.getData().getKey();
                        params.put("idPhoto_B", path);
                        onPhotoUploaded(latch, params);
                    }
                });
    }

    /**
     * The decrement and the check run under one lock, so only the callback that brings the count
     * to zero calls realImprove. For example, if the front finishes first, the count goes from 2
     * to 1 and nothing is sent; when the back finishes, it goes from 1 to 0 and improve goes out
     * once. Without the lock, both callbacks could count down before either checks, and both would
     * see zero. Each put into params happens before its thread enters the lock, so the firing
     * thread sees both keys.
     */
    private void onPhotoUploaded(CountDownLatch latch, Params params) {
        synchronized (latch) {
            latch.countDown();
            if (latch.getCount() == 0) {
                realImprove(params);
            }
        }
    }

    private void realImprove(Params params){
        depositService.improve(params.params())
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        idcardImproveLive.postValue(true);
                    }
                });
    }
}
