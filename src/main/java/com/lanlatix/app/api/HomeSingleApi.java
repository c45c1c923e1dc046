/*
 * Supplies the home screen's requests from a lazily created singleton: categories, banners, hot
 * and special goods, other goods, the combined home data and brand goods. City-dependent requests
 * read the city_id preference at call time and pass it to the shared Retrofit service. Every
 * method except getOtehrGoods composes defaultSchedulers(). getOtehrGoods also returns a raw
 * Observable.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.BannerPicMainBean;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.DiscountedPricelistBean;
import com.lanlatix.app.model.GoodListBean;
import com.lanlatix.app.model.HomeModel;
import com.lanlatix.app.model.HotGoodsBean;
import com.lanlatix.app.utils.PreferenceManager;

import java.util.List;

import rx.Observable;

/**
 * 首页界面的请求
 */

public class HomeSingleApi {

    /**
     * Volatile so that double-checked creation publishes a finished instance.
     */
    private static volatile HomeSingleApi instance;

    private HomeSingleApi() {
    }

    public static HomeSingleApi getInstance() {
        if (instance == null) {
            synchronized (HomeSingleApi.class) {
                if (instance == null) {
                    instance = new HomeSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取分类
     */
    public Observable<List<CategoryBean>> getCategory() {
        return BaseRetrofitManager.getInstance().baseService().getCategory()
                .compose(BaseTransformerManager.defaultSchedulers());

    }

    /**
     * 请求轮播广告
     */
    public Observable<List<BannerPicMainBean>> getBanner() {
        // The two literal arguments are the same for every banner request, and getHomeData passes
        // the same pair.
        return BaseRetrofitManager.getInstance().baseService().getBanner(1, 0)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 请求热点产品
     */
    public Observable<HotGoodsBean> getHotGoods() {
        // The city is read now, not on subscribe, so an Observable created before the user picks a
        // city sends the old id.
        String cityId = PreferenceManager.getPreference("city_id");
        return BaseRetrofitManager.getInstance().baseService().getHotGoods(cityId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 特价
     */
    public Observable<DiscountedPricelistBean> getSpecial() {
        String cityId = PreferenceManager.getPreference("city_id");
        return BaseRetrofitManager.getInstance().baseService().getspecial(cityId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 请求其他产品列表（未切换线程）
     */
    public Observable getOtehrGoods() {
        // Because defaultSchedulers() is not composed, the caller must choose the subscribe and
        // observe threads. The raw return type also leaves the element type unchecked.
        String cityId = PreferenceManager.getPreference("city_id");
        return BaseRetrofitManager.getInstance().baseService().getindexGoods(cityId, 3);
    }

    /**
     * 首页数据请求
     */
    public Observable<HomeModel> getHomeData() {
        String cityId = PreferenceManager.getPreference("city_id");
        return BaseRetrofitManager.getInstance().baseService().getHomeData(1, 0, cityId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 获取品牌推荐商品列表
     *
     * @param brandId 品牌id
     */
    public Observable<GoodListBean> getBrandRecommendGoodsList(String brandId,int page) {
        // Brand goods are user-scoped: the credentials are sent along with the brand id and an int
        // page.
        return BaseRetrofitManager.getInstance().baseService()
                .getBrandRecommendGoodsList(AccountHelper.getUserId(), AccountHelper.getToken(), brandId,page)
                .compose(BaseTransformerManager.defaultSchedulers());

    }

}
