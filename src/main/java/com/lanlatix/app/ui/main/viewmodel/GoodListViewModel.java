/*
 * Wraps two goods-list actions over MainService: getGoodList fetches one page of a category and
 * addShoppingCart puts one item into the signed-in user's cart. Each method fires a request and,
 * on success, posts the whole response to its own LiveData, so the screen reacts by observing
 * goodListData or goShoppingCar rather than by return values.
 */
package com.lanlatix.app.ui.main.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.GoodListBean;
import com.lanlatix.app.ui.main.model.MainService;

import java.util.HashMap;

public class GoodListViewModel extends BaseViewModel {
    public final MutableLiveData<ResponseBean<GoodListBean>> goodListData = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<String>> goShoppingCar = new MutableLiveData<>();
    public MainService mainService;

    public GoodListViewModel() {
        mainService = Api.getApiService(MainService.class);
    }

    public void getGoodList(String cate_id, int page, int per_page) {
        mainService.getGoodsList(cate_id, page, per_page)
                .subscribe(new SimpleObserver<ResponseBean<GoodListBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<GoodListBean> data) {
                        goodListData.postValue(data);
                    }
                });
    }

    /**
     * Builds the cart form from the stored account id and token plus the item id turned to text,
     * e.g. 42 becomes "42"; no quantity, config or shipping fields are sent here, unlike
     * GoodsDetailsViewModel.addshoppingCart.
     */
    public void addShoppingCart(int goods_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", AccountHelper.getUserId());
        params.put("mobile_token", AccountHelper.getToken());
        params.put("goods_id", goods_id + "");
        mainService.addshoppingCart(params)
                .subscribe(new SimpleObserver<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(ResponseBean<String> data) {
                        goShoppingCar.postValue(data);
                    }
                });
    }
}
