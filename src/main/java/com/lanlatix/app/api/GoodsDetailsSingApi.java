/*
 * Groups the goods-detail requests behind a lazily created singleton: detail, price, favourites,
 * cart, comments and recommendations. Each method calls one method of the shared Retrofit service
 * and composes defaultSchedulers(). Only the detail and favourite calls attach the current user id
 * and token; goodsAddshoppingCart sends only what the caller put into its map.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.GetPriceBean;
import com.lanlatix.app.model.GoodDetailsBean;
import com.lanlatix.app.model.GoodsCommentModel;
import com.lanlatix.app.model.GoodsRecommendBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 商品详情接囗
 */
public class GoodsDetailsSingApi {

    /**
     * Volatile so that threads skipping the lock in getInstance see the instance only after it has
     * been constructed.
     */
    private static volatile GoodsDetailsSingApi instance;

    private GoodsDetailsSingApi() {
    }

    public static GoodsDetailsSingApi getInstance() {
        if (instance == null) {
            synchronized (GoodsDetailsSingApi.class) {
                if (instance == null) {
                    instance = new GoodsDetailsSingApi();
                }
            }
        }
        return instance;
    }

    /**
     * 商品详情
     */
    public Observable<GoodDetailsBean> goodInfo(String goods_id) {
        return BaseRetrofitManager.getInstance().baseService()
                .goodsInfo(AccountHelper.getUserId(), AccountHelper.getToken(), goods_id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 商品价格查询
     *
     * @param mGoodsId 商品ID
     * @param mRentId  商品租期
     */
    public Observable<GetPriceBean> goodsPrice(int mGoodsId, int mRentId) {
        // The price lookup sends only the goods id and rent id, with no credentials.
        return BaseRetrofitManager.getInstance().baseService()
                .goodsPrice(mGoodsId, mRentId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
    /**
     * 商品添加收藏
     *
     * @param id 商品ID
     */
    public Observable<Object> goodsAddFavirute(String id) {
        // The fixed "0" is sent before the id in both the add and the remove call, so the two
        // calls match; change them together.
        return BaseRetrofitManager.getInstance().baseService()
                .goodsAddFavirute(AccountHelper.getUserId(), AccountHelper.getToken(),"0",id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
    /**
     * 移除收藏的商品
     *
     * @param id 商品ID
     */
    public Observable<Object> goodsRemoveFavorite(String id) {
        return BaseRetrofitManager.getInstance().baseService()
                .goodsRemoveFavorite(AccountHelper.getUserId(), AccountHelper.getToken(),"0",id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 商品添加购物车
     *
     * @param params 请求参数
     */
    public Observable<String> goodsAddshoppingCart(HashMap<String, String> params) {
        // Unlike the other calls here, no credentials are added, so user id and token are sent
        // only if the caller put them in the map. ClassifySingleApi.addShoppingCart shows one way
        // to build such a map.
        return BaseRetrofitManager.getInstance().baseService()
                .goodsAddshoppingCart(params)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 商品评论列表
     *
     * @param goodsId  商品ID
     * @param page     分页
     */
    public Observable<GoodsCommentModel> goodsCommentList(String goodsId,int page) {
        // page is sent as an int, and no page size is passed from here.
        return BaseRetrofitManager.getInstance().baseService()
                .goodsCommentList(goodsId,page)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 商品详情推荐
     *  @param goodsId   商品ID
     */
    public Observable<List<GoodsRecommendBean>> goodsRecommend(String goodsId) {
        return BaseRetrofitManager.getInstance().baseService()
                .getGoodsRecommend(goodsId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
