/*
 * Wraps the search endpoints of the shared Retrofit service: hot searches, per-device search
 * history and its deletion, and paged goods search. Instead of the login token, these calls
 * identify the request by user id plus the "city_id" preference, the device IMEI or both. Each of
 * these values is read when the method runs.
 */
package com.lanlatix.app.api;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.PhoneUtils;
import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.HistorySearchBean;
import com.lanlatix.app.model.HotSearchBean;
import com.lanlatix.app.utils.PreferenceManager;

import java.util.List;

import rx.Observable;

public class SearchSingleApi {

    private static volatile SearchSingleApi instance;

    private SearchSingleApi() {
    }

    /**
     * 通过单例模式获取类对象
     **/
    public static SearchSingleApi getInstance() {
        SearchSingleApi single = instance;
        if (single == null) {
            synchronized (SearchSingleApi.class) {
                single = instance;
                if (single == null) {
                    instance = single = new SearchSingleApi();
                }
            }
        }
        return single;
    }


    /**
     * 获取热门搜索
     */
    public Observable<List<HotSearchBean>> getHotGoodsSearch(String categoryId) {
        // Hot searches send the stored "city_id" preference with the category id; no token and no
        // IMEI are sent.
        return BaseRetrofitManager.getInstance().baseService()
                .getHotSearch(AccountHelper.getUserId(), PreferenceManager.getPreference("city_id"), categoryId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 用户搜索商品纪录列表
     */
    @SuppressLint("MissingPermission")
    public Observable<List<HistorySearchBean>> getUserSearchHistoryList(String searchName) {
        // @SuppressLint only silences the lint check on PhoneUtils.getIMEI(); it grants no
        // permission, so reading the IMEI still depends on the app holding the phone-state
        // permission at run time.
        return BaseRetrofitManager.getInstance().baseService()
                .getHistorySearch(AccountHelper.getUserId(), PhoneUtils.getIMEI(), searchName)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 删除 用户商品搜索记录
     */
    @SuppressLint("MissingPermission")
    public Observable<Object> delSearchRecord(String keyWord) {
        // keyWord is forwarded unchanged, and the IMEI is read again on every call.
        return BaseRetrofitManager.getInstance().baseService()
                .delHistorySearch(AccountHelper.getUserId(), PhoneUtils.getIMEI(),
                        keyWord)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 搜索商品
     */
    @SuppressLint("MissingPermission")
    public Observable<PageBean<GoodsBean>> getUserSearchGoods(
            String goodsCategoryId, String keyWord, String price_sort, String sales_sort, String user_tag, int page) {

        // The service order differs from the signature: user id, category, keyword, city, IMEI,
        // and then page before the three sort and tag strings.
        return BaseRetrofitManager.getInstance().baseService()
                .getUserSearchGoods(AccountHelper.getUserId(), goodsCategoryId, keyWord,
                        PreferenceManager.getPreference("city_id"),
                        PhoneUtils.getIMEI(), page, price_sort, sales_sort, user_tag)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

}
