/*
 * Wraps the shopping-cart endpoints of the shared Retrofit service: reading the cart and its item
 * count, changing one item's quantity and deleting items. Every call sends the user id and token
 * read from AccountHelper when the method runs. It returns the service's Observable after
 * BaseTransformerManager.defaultSchedulers().
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.ShopCartModel;
import com.lanlatix.app.model.ShopCartNumModel;

import java.util.List;

import rx.Observable;

/**
 * 购物车
 */

public class ShopCartSingleApi {

    private static volatile ShopCartSingleApi instance;

    private ShopCartSingleApi() {
    }
    /**
     * 通过单例模式获取类对象
     * */
    public static ShopCartSingleApi getInstance(){
        ShopCartSingleApi single=instance;
        if (single==null){
            synchronized (ShopCartSingleApi.class){
                single=instance;
                if (single==null){
                    instance=single=new ShopCartSingleApi();
                }
            }
        }
        return single;
    }

    //获取购物车
    public Observable<ShopCartModel> getShoppingCart() {
        return BaseRetrofitManager.getInstance().baseService().shoppingCart(AccountHelper.getUserId(), AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //修改商品数量
    public Observable<Object> updateCartNum(ShopCartModel.DataBean.GoodsInfoBean model, String num) {
        // The config id becomes a string by concatenation with "", so 15 becomes "15", and num is
        // sent as the given string. A null model throws NullPointerException here, before any
        // request.
        return BaseRetrofitManager.getInstance().baseService()
                .updateCartNum(AccountHelper.getUserId(),AccountHelper.getToken(), model.getConfig_id() + "", num)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //购物车删除商品
    public Observable<Object> deleteCart(List<String> ids) {
        // ids is forwarded as the same list, with no check for empty or duplicate entries.
        return BaseRetrofitManager.getInstance().baseService()
                .deleteCart(AccountHelper.getUserId(),AccountHelper.getToken(), ids)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    //获取购物车商品数量
    public Observable<ShopCartNumModel> getShoppingCartNum() {
        return BaseRetrofitManager.getInstance().baseService()
                .getShoppingCartNum(AccountHelper.getUserId(),AccountHelper.getToken())
                .compose(BaseTransformerManager.defaultSchedulers());
    }


}
