/*
 * Loads the city list and, through the paging IRequest callback, pages of shops for the selected
 * city, posting each result to a MutableLiveData for views to observe. cityId must be set before a
 * page is requested.
 */
package com.lanlatix.app.ui.classify.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.ShopBean;
import com.lanlatix.app.ui.classify.model.ShopService;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.ui.common.model.CommonService;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.List;

public class ShopViewModel extends BaseViewModel implements IRequest {

    public final ObservableInt selectedCityPos = new ObservableInt();

    public final MutableLiveData<List<ShopBean>> shopListLive = new MutableLiveData<>();
    public final MutableLiveData<List<CityBean>> citiesLive = new MutableLiveData<>();

    public final ObservableField<String> cityId = new ObservableField<>();

    private final ShopService shopService = Api.getApiService(ShopService.class);
    private final CommonService commonService = Api.getApiService(CommonService.class);

    public void getCityList() {
        commonService.cityList("").subscribe(new SimpleObserver<ResponseBean<List<CityBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<CityBean>> listResponseBean) {
                // The city list is posted as returned, and selectedCityPos is not updated here.
                citiesLive.postValue(listResponseBean.getData());
            }
        });
    }

    /**
     * Sends only the city id and the page index; pageSize is not passed on, so index 3 becomes
     * page "3" whatever size the loader asks for.
     */
    @Override
    public void onRequest(int index, int pageSize) {
        shopService.supplierList(cityId.get(), "" + index)
                .subscribe(new SimpleObserver<ResponseBean<PageBean<ShopBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<PageBean<ShopBean>> pageBeanResponseBean) {
                        // Posts only the page's shop list; nothing here joins it to earlier pages.
                        shopListLive.postValue(pageBeanResponseBean.getData().getData());
                    }
                });
    }
}
