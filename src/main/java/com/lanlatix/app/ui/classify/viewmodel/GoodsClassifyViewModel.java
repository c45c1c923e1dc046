/*
 * Loads the category list and, through the paging IRequest callback, pages of goods for the chosen
 * category, and adds goods to the shopping cart. Each request subscribes to a Retrofit Observable
 * and posts the decoded result to a MutableLiveData, so views observe the results instead of
 * receiving return values. categoryId must hold the chosen category before a page is requested.
 */
package com.lanlatix.app.ui.classify.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.PageBean;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.ui.classify.model.GoodsClassifyService;
import com.lanlatix.app.ui.main.model.MainService;
import com.lanlatix.app.utils.PreferenceManager;
import com.nevermore.oceans.pagingload.IRequest;

import java.util.HashMap;
import java.util.List;

public class GoodsClassifyViewModel extends BaseViewModel implements IRequest {

    public final ObservableInt selectedPos = new ObservableInt();
    public final ObservableField<String> categoryId = new ObservableField<>();

    public final MutableLiveData<List<CategoryBean>> categoryBeans = new MutableLiveData<>();
    public final MutableLiveData<List<GoodsBean>> goodsLive = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<String>> addshoppingCartLive=new MutableLiveData<>();

    private final GoodsClassifyService goodsClassifyService = Api.getApiService(GoodsClassifyService.class);
    private final MainService mainService = Api.getApiService(MainService.class);
    public void getCategories() {

        goodsClassifyService.getCategories().subscribe(new SimpleObserver<ResponseBean<List<CategoryBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<CategoryBean>> listResponseBean) {
                categoryBeans.postValue(listResponseBean.getData());
            }
        });
    }

    /**
     * Called by the paging loader with the page index and size, and both go out as strings: index
     * 2 and pageSize 20 become page "2" and per_page "20".
     */
    @Override
    public void onRequest(int index, final int pageSize) {
        // The city comes from stored preferences, not from this view model, so it is whatever city
        // was last saved there.
        String cityId = PreferenceManager.getPreference("city_id");
        goodsClassifyService.goodsList(cityId, categoryId.get(), "" + index, String.valueOf(pageSize))
                .subscribe(new SimpleObserver<ResponseBean<PageBean<GoodsBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<PageBean<GoodsBean>> pageBean) {
                        // Only the item list of the page is posted; nothing here joins it to
                        // earlier pages.
                        goodsLive.postValue(pageBean.getData().getData());
                    }
                });
    }

    public void addshoppingCart(String goodsId,String goods_num,String config_id,String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AccountHelper.getUserId());
        map.put("mobile_token", AccountHelper.getToken());
        map.put("goods_id", goodsId);
        map.put("goods_num",goods_num);//商品个数
        map.put("config_id",config_id);//规格
        // The type field is added only when it is exactly "1"; a null, empty or any other value
        // leaves it out of the request.
        if (!TextUtils.isEmpty(type)&&type.equals("1")){
            map.put("type",type);
        }
        mainService.addshoppingCart(map).subscribe(new SimpleObserver<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> stringResponseBean) {
                // The whole ResponseBean is posted, not only its data, unlike the cart call in
                // ShopDetailViewModel, which posts just the data string.
                addshoppingCartLive.postValue(stringResponseBean);
            }
        });
    }
}
