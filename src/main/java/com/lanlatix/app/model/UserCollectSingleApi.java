/*
 * Lazily created singleton that builds network calls on the shared Retrofit service for collected
 * items and for cart additions. Each call is signed with the current user id and token from
 * AccountHelper and passed through BaseTransformerManager.defaultSchedulers(). Collected goods and
 * collected shops use the same service call and differ only in the type argument, 0 or 1.
 */
package com.lanlatix.app.model;

import android.text.TextUtils;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;

import java.util.HashMap;

import rx.Observable;

public class UserCollectSingleApi {

    private static volatile UserCollectSingleApi instance;

    public static UserCollectSingleApi getInstance() {
        if (instance == null) {
            synchronized (UserCollectSingleApi.class) {
                if (instance == null) {
                    instance = new UserCollectSingleApi();
                }
            }
        }
        return instance;
    }

    private UserCollectSingleApi() {

    }

    public Observable<PageBean<MyCollectBean.DataBean>> getCollectGoods(int page) {
        // Passes 0 where getCollectShop passes 1, and forwards page unchanged.
        return BaseRetrofitManager.getInstance().baseService().getCollectGoods(AccountHelper.getUserId(), AccountHelper.getToken(), 0, page)
                .compose(BaseTransformerManager.<PageBean<MyCollectBean.DataBean>>defaultSchedulers());
    }

    public Observable<PageBean<MyCollectBean.DataBean>> getCollectShop(int page) {
        return BaseRetrofitManager.getInstance().baseService().getCollectGoods(AccountHelper.getUserId(), AccountHelper.getToken(), 1, page)
                .compose(BaseTransformerManager.<PageBean<MyCollectBean.DataBean>>defaultSchedulers());
    }

    public Observable<Object> deleteCollect(String id, String type) {
        // The service takes type before id, the reverse of this method's parameter order.
        return BaseRetrofitManager.getInstance().baseService().deleteCollect(AccountHelper.getUserId(), AccountHelper.getToken(), type, id).compose(BaseTransformerManager.<Object>defaultSchedulers());
    }

    public Observable<String> addshoppingCartl(String goodsId, String num, String configId, String type) {
        // HashMap accepts null values, so a null goodsId, num or configId is put into the map as
        // null.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AccountHelper.getUserId());
        params.put("mobile_token", AccountHelper.getToken());
        params.put("goods_id", goodsId);
        params.put("num", num);
        params.put("config_id", configId);
        // type is sent only when it equals "1"; any other value, including null or empty, leaves
        // the key out of the map.
        if (!TextUtils.isEmpty(type)&&"1".equals(type)){
            params.put("type", type);
        }
        return BaseRetrofitManager.getInstance().baseService().goodsAddshoppingCart(params).compose(BaseTransformerManager.<String>defaultSchedulers());
    }
}
