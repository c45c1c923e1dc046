/*
 * Fetches a good's details and price and changes the quantity of a cart line, using two API
 * services. The three calls share no state; each one posts its whole ResponseBean into its own
 * LiveData when it succeeds, so observers can read the envelope as well as the data.
 */
package com.lanlatix.app.ui.business.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.GetPriceBean;
import com.lanlatix.app.model.GoodDetailsBean;
import com.lanlatix.app.ui.main.model.MainService;
import com.lanlatix.app.ui.shopcar.model.ShopCarService;

public class GoodConfigViewModel extends BaseViewModel {
    public final MutableLiveData<ResponseBean<GoodDetailsBean>> goodDetailsBean = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<GetPriceBean>> goodGoodPrice = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean> updateCartNumLive = new MutableLiveData<>();

    public MainService mainService = Api.getApiService(MainService.class);
    private final ShopCarService shopCarService = Api.getApiService(ShopCarService.class);

    public void getGoodDetails(String id) {
        // Sends the current user id and token with the good id; the response goes out unchanged in
        // goodDetailsBean.
        mainService.getGoodsDetails(AccountHelper.getUserId(), AccountHelper.getToken(), id)
                .subscribe(new SimpleObserver<ResponseBean<GoodDetailsBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<GoodDetailsBean> bean) {
                        goodDetailsBean.postValue(bean);
                    }
                });
    }

    /**
     * Price depends on the good id, the quantity, the key and the city id, all passed to getPrice
     * as given, without the account credentials used by the other two calls.
     */
    public void getGoodsPrice(String id, int num, String key, String city_id) {
        mainService.getPrice(id, num, key, city_id).subscribe(new SimpleObserver<ResponseBean<GetPriceBean>>() {
            @Override
            public void onSuccess(ResponseBean<GetPriceBean> bean) {
                goodGoodPrice.postValue(bean);
            }
        });
    }


    /**
     * The quantity goes as a String; the user id and token are read from AccountHelper when the
     * call is made.
     */
    public void updateCartNum(String cartId, String cartNum) {
        shopCarService.updateCartNum(AccountHelper.getUserId(), AccountHelper.getToken(), cartId, cartNum)
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        updateCartNumLive.postValue(bean);
                    }
                });
    }
}
