/*
 * Uploads a degree-card photo and then, if the upload returns a file key, files a limit increase
 * of improve_type 1 that carries the key as dgphoto. A latch joins the two steps: a task on
 * Api.EXECUTOR blocks until the upload callback counts the latch down. The task sends improve only
 * when that callback has marked the upload as done. The photo path must be set before
 * improveByDegreeCard runs.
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

public class UploadDegreeCardViewModel extends BaseViewModel {

    private String degreeCardPath;
    public final MutableLiveData<Boolean> improveDegreeCardLive = new MutableLiveData<>();
    private final CommonModel commonModel;
    private final DepositService depositService;

    public UploadDegreeCardViewModel() {
        commonModel = new CommonModel();
        depositService = Api.getApiService(DepositService.class);
    }

    public String getDegreeCardPath() {
        return degreeCardPath;
    }

    public void setDegreeCardPath(String degreeCardPath) {
        this.degreeCardPath = degreeCardPath;
    }

    public void improveByDegreeCard(){
        Params params = Params.newParams()
                .put("user_id", AccountHelper.getUserId())
                .put("mobile_token", AccountHelper.getToken())
                .put("improve_type","1");

        CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous observer and the lambda share a mutable flag,
        // since captured locals must be effectively final. CountDownLatch makes writes made before
        // countDown visible after await returns, so the waiting task sees both this flag and the
        // dgphoto entry.
        final boolean[] uploaded = {false};
        Api.EXECUTOR.execute(()->{
            try {
                latch.await();
                if (uploaded[0]) {
                    realImprove(params);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });

        commonModel.uploadImg(getDegreeCardPath())
                .subscribe(new SimpleObserver<ResponseBeanFix<UploadFileBean>>() {
                    @Override
                    public void onSuccess(ResponseBeanFix<UploadFileBean> fix) {
                        // A missing response or missing data still counts down, so the waiting
                        // task finishes without sending improve instead of blocking on the latch.
                        if (fix == null || fix.getData() == null) {
                            latch.countDown();
                            return;
                        }
                        String path = fix.getData().getKey();
                        params.put("dgphoto", path);
                        uploaded[0] = true;
                        latch.countDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An upload error releases the latch the same way, leaving the flag false.
                        latch.countDown();
                    }
                });

    }

    private void realImprove(Params params){
        depositService.improve(params.params())
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        improveDegreeCardLive.postValue(true);
                    }
                });
    }
}
