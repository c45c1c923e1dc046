/*
 * Wraps the supplier endpoints of the shared Retrofit service: supplier info, its top categories
 * and paged goods list, adding the supplier to favorites and removing it, and adding a goods item
 * to the cart. Most calls pass positional arguments. The goods-list and add-to-cart calls first
 * build a string map with the Params builder.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.api.Params;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.GoodsCategoryBean;
import com.lanlatix.app.model.SupplierModel;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 获取供应商相关信息接口管理类
 */

public class SupplierInfoSingleApi {

    private static volatile SupplierInfoSingleApi instance;

    private SupplierInfoSingleApi() {
    }
    /**
     * 通过单例模式获取类对象
     * */
    public static SupplierInfoSingleApi getInstance(){
        // Double-checked lazy singleton on a volatile field; the second check under the lock stops
        // two threads from each creating an instance.
        SupplierInfoSingleApi single=instance;
        if (single==null){
            synchronized (SupplierInfoSingleApi.class){
                single=instance;
                if (single==null){
                    instance=single=new SupplierInfoSingleApi();
                }
            }
        }
        return single;
    }

    /**
     * 获取供应商信息
     * */
    public Observable<SupplierModel> getSupplierInfo(String supplier_id) {
        return BaseRetrofitManager.getInstance().baseService()
                .getSupplierInfo(AccountHelper.getUserId(), AccountHelper.getToken(), supplier_id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 获取供应商顶部分类
     * */
    public Observable<List<GoodsCategoryBean>> getSupplierGoodsTypeCategory(String supplier_id) {
        // Only supplier_id is sent, with no user id or token.
        return BaseRetrofitManager.getInstance().baseService()
                .getSupplierGoodsTypeCategory(supplier_id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 获取供应商商品列表
     * */
    public Observable<PageBean<GoodsBean>> getSupplierGoodsList(String category_id, String city_id, String supplier_id, int page, int per_page, String price_sort, String sales_sort) {
        // The map holds city, supplier, category and both sort values as given, with page and
        // per_page turned into strings, so page 3 and per_page 20 become "3" and "20". Unlike
        // getSupplierInfo, it carries no user id or token.
        HashMap<String, String> map = Params.newParams().put("city_id", city_id).
                put("supplier_id", supplier_id).put("category_id", category_id).put("price_sort", price_sort).put("sales_sort", sales_sort).put("page", String.valueOf(page)).put("per_page", String.valueOf(per_page)).params();
        return BaseRetrofitManager.getInstance().baseService()
                .getSupplierGoodsList(map)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 收藏供应商
     * */
    public Observable<Object> addCollectSupplier(String supplier_id) {
        // Reuses the goods favorite endpoint with a fixed "1" before supplier_id;
        // removeCollectSupplier passes the same fixed value to the matching remove call.
        return BaseRetrofitManager.getInstance().baseService()
                .goodsAddFavirute(AccountHelper.getUserId(), AccountHelper.getToken(), "1", supplier_id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 取消供应商收藏
     * */
    public Observable<Object> removeCollectSupplier(String supplier_id) {
        return BaseRetrofitManager.getInstance().baseService()
                .goodsRemoveFavorite(AccountHelper.getUserId(), AccountHelper.getToken(), "1", supplier_id)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 添加商品到购物车
     * */
    public Observable<String> addGoodsShopCart(String goods_id) {
        // The quantity is fixed at "1", and the credentials go inside the map rather than as
        // separate arguments.
        HashMap<String, String> map = Params.newParams().put("user_id", AccountHelper.getUserId()).put("mobile_token", AccountHelper.getToken()).put("goods_id", goods_id).put("num", "1").params();
        return BaseRetrofitManager.getInstance().baseService()
                .goodsAddshoppingCart(map)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

}
