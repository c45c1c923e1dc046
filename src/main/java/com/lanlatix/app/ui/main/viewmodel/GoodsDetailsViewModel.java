/*
 * Backs a goods detail screen with one request method per section: comments, recommendations,
 * details, price, cart and favorites. Every method calls MainService and, on success, posts to a
 * dedicated LiveData, so sections load independently and in any order; none of the methods reads
 * state left by another. The details, cart and favorite calls attach the id and token from
 * AccountHelper at the moment they are made.
 */
package com.lanlatix.app.ui.main.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Api;
import com.callezo.framework.base.BaseViewModel;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.model.GetPriceBean;
import com.lanlatix.app.model.GoodDetailsBean;
import com.lanlatix.app.model.GoodsCommentModel;
import com.lanlatix.app.model.GoodsRecommendBean;
import com.lanlatix.app.ui.main.model.MainService;

import java.util.HashMap;
import java.util.List;

public class GoodsDetailsViewModel extends BaseViewModel {

    public final MutableLiveData<ResponseBean<GoodsCommentModel>> commentListBean = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<List<GoodsRecommendBean>>> goodsRecommendBean = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<GoodDetailsBean>> goodDetailsBean = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<GetPriceBean>> goodGoodPrice = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<String>> addshoppingCartLive = new MutableLiveData<>();
    /**
     * Both favorite LiveData carry only true, posted after a successful call; the response body is
     * not inspected, so observers treat any value as "done".
     */
    public final MutableLiveData<Boolean> addFavoriteLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> removeFavoriteLive = new MutableLiveData<>();
    public MainService mainService;

    public GoodsDetailsViewModel() {
        mainService = Api.getApiService(MainService.class);
    }

    /**
     * Only page 1 is ever fetched here, unlike CommentViewModel.onRequest, which takes the page
     * number from its caller.
     */
    public void getCommentList(String goods_id) {
        mainService.getCommentList(goods_id, 1)
                .subscribe(new SimpleObserver<ResponseBean<GoodsCommentModel>>() {
                    @Override
                    public void onSuccess(ResponseBean<GoodsCommentModel> data) {
                        commentListBean.postValue(data);
                    }
                });
    }


    public void getGoodRecommend(String goods_id) {
        mainService.getGoodsRecommend(goods_id)
                .subscribe(new SimpleObserver<ResponseBean<List<GoodsRecommendBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<GoodsRecommendBean>> data) {
                        goodsRecommendBean.postValue(data);
                    }
                });
    }


    public void getGoodDetails(String goods_id) {
        mainService.getGoodsDetails(AccountHelper.getUserId(), AccountHelper.getToken(), goods_id)
                .subscribe(new SimpleObserver<ResponseBean<GoodDetailsBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<GoodDetailsBean> data) {
                        goodDetailsBean.postValue(data);
                    }
                });
    }

    /**
     * All four arguments are passed through unchanged as strings, and the priced result is posted
     * as is to goodGoodPrice, so the caller has to request again after changing quantity, config
     * or shipping type.
     */
    public void getGoodsPrice(String goods_id, String goods_num, String config_id, String shipping_type) {
        mainService.getGoodsPrice(goods_id, goods_num, config_id, shipping_type)
                .subscribe(new SimpleObserver<ResponseBean<GetPriceBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<GetPriceBean> data) {
                        goodGoodPrice.postValue(data);
                    }
                });
    }

    /**
     * Every argument except type is put into the map as given, null included, so the request
     * carries whatever values the caller holds.
     */
    public void addshoppingCart(String goods_id, String goods_num, String config_id, String type, String shipping_type, String start_time, String end_time) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", AccountHelper.getUserId());
        params.put("mobile_token", AccountHelper.getToken());
        params.put("goods_id", goods_id);
        params.put("goods_num", goods_num);
        params.put("config_id", config_id);
        params.put("shipping_type", shipping_type);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        // type is added only when it is exactly "1"; null, empty or any other value such as "2"
        // leaves the key out of the request entirely.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                params.put("type", type);
            }
        }

        mainService.addshoppingCart(params)
                .subscribe(new SimpleObserver<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(ResponseBean<String> data) {
                        addshoppingCartLive.postValue(data);
                    }
                });
    }

    public void addFavorite(String goodsId) {
        // Uses the same fixed "0" argument as removeFavorite, so an add and a later remove for the
        // same goodsId send matching parameters.
        mainService.addFavorite(AccountHelper.getUserId(),AccountHelper.getToken(),"0",goodsId)
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        addFavoriteLive.postValue(true);
                    }
                });
    }

    public void removeFavorite(String goodsId) {
        mainService.removeFavorite(AccountHelper.getUserId(),AccountHelper.getToken(),"0",goodsId)
                .subscribe(new SimpleObserver<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        removeFavoriteLive.postValue(true);
                    }
                });
    }
}
