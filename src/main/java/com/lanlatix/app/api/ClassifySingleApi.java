/*
 * Builds the category, goods-list, city, shop and cart requests for the classify screens from one
 * lazily created singleton. Most methods forward their arguments to the shared Retrofit service
 * and compose defaultSchedulers(). addShoppingCart instead builds a parameter map that includes
 * the current credentials, and getGoodsTypeList reads the saved city_id preference. Integer page
 * values are turned into strings before sending for the goods and shop lists.
 */
package com.lanlatix.app.api;

import android.text.TextUtils;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.GoodListBean;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.SupplierListModel;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.utils.PreferenceManager;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 首页界面的请求
 */

public class ClassifySingleApi {

    /**
     * Volatile, together with the double check in getInstance, makes sure the one instance is
     * published fully built.
     */
    private static volatile ClassifySingleApi instance;

    private ClassifySingleApi() {
    }

    public static ClassifySingleApi getInstance() {
        if (instance == null) {
            synchronized (ClassifySingleApi.class) {
                if (instance == null) {
                    instance = new ClassifySingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取分类
     */
    public Observable<List<CategoryBean>> getCategories() {
        return BaseRetrofitManager.getInstance().baseService()
                .getCategories()
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 分类的商品列表
     *
     * @param categoryId 分类id
     * @param keywords   关键字
     * @param page       页数
     */
    public Observable<PageBean<GoodsBean>> getGoodsList(String categoryId, String keywords, int page, int pedSize) {
        // page and pedSize are appended to an empty string, so page 3 with size 10 goes out as "3"
        // and "10".
        return BaseRetrofitManager.getInstance().baseService()
                .goodsList(categoryId, keywords, page+"", pedSize+"")
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * @return 城市列表
     */
    public Observable<List<CityBean>> getCityList() {
        return BaseRetrofitManager.getInstance().baseService()
                .getCityList("")
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * @return 城市店铺列表
     */
    public Observable<PageBean<SupplierListModel>> getCityShopList(String block, int page) {
        return BaseRetrofitManager.getInstance().baseService()
                .getCityShopList(block, page + "")
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 添加购物车
     *
     * @param goodsId  商品ID
     * @param num      购买商品数量
     * @param configId 配置信息ID(商品套餐ID)
     * @param sendType 是否配送 1 配送 2上门自提
     */
    public Observable<String> addShoppingCart(String goodsId, String num, String configId, String sendType) {
        // The map always carries the user id, token, goods id, number and config id, exactly as
        // given. HashMap accepts null values, so nulls are not filtered out here.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AccountHelper.getUserId());
        params.put("mobile_token", AccountHelper.getToken());
        params.put("goods_id", goodsId);
        params.put("num", num);
        params.put("config_id", configId);
        // type is added only when sendType is exactly "1". A value of "2", an empty string or null
        // leaves the key out, so no type field is sent.
        if (!(TextUtils.isEmpty(sendType))) {
            if("1".equals(sendType)){
                params.put("type", sendType);
            }
        }
        return BaseRetrofitManager.getInstance().baseService()
                .goodsAddshoppingCart(params)
                .compose(BaseTransformerManager.defaultSchedulers());

    }

    /**
     * 首页分类跳转的商品
     */
    public Observable<GoodListBean> getGoodsTypeList(int cat, int page) {
        // city_id is read from preferences at call time, so a city switch affects only Observables
        // created afterwards.
        return BaseRetrofitManager.getInstance().baseService()
                .getGoodsTypeList(PreferenceManager.getPreference("city_id"), cat,page)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
