/*
 * Fetches the city list and documents through CommonService and publishes the results in public
 * LiveData fields for observers to watch. Each fetch posts only from the success callback, so
 * observers see nothing when a request fails.
 */
package com.lanlatix.app.ui.common.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.ui.common.bean.DocumentBean;
import com.lanlatix.app.ui.common.model.CommonService;
import com.lanlatix.app.utils.GsonUtils;

import java.util.List;

public class CommonViewModel extends BaseViewModel {
    private final CommonService commonService;
    /**
     * Holds only the data list taken from the last successful city response.
     */
    public final MutableLiveData<List<CityBean>> cityLiveData = new MutableLiveData<>();
    /**
     * Holds the whole last document response rather than only its data.
     */
    public final MutableLiveData<ResponseBean<DocumentBean>> documentData = new MutableLiveData<>();

    public CommonViewModel() {
        commonService = Api.getApiService(CommonService.class);
    }

    /**
     * Always sends an empty city field. A successful result is both posted and cached as JSON
     * under key "city" in the "city" preferences store.
     */
    public void getCity(){
        commonService.getCity("").subscribe(new SimpleObserver<ResponseBean<List<CityBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<CityBean>> listResponseBean) {
                // postValue is used because it works from any thread, and no scheduler is set on
                // this subscription.
                cityLiveData.postValue(listResponseBean.getData());
                SPUtils.getInstance("city").put("city",GsonUtils.toJson(listResponseBean.getData()));
            }
        });
    }

    /**
     * Posts the full response object so observers get whatever else it carries along with the
     * document.
     */
    public void getDocUnent(String docKey) {
        commonService.getDocument(docKey).subscribe(new SimpleObserver<ResponseBean<DocumentBean>>() {
            @Override
            public void onSuccess(ResponseBean<DocumentBean> documentBeanResponseBean) {
                documentData.postValue(documentBeanResponseBean);
            }
        });
    }
}
