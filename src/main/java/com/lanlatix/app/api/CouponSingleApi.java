/*
 * Holds the coupon requests behind a lazily created singleton: claimable coupons, coupons usable
 * for a set of goods, coupons offered after an order, and claiming a single coupon. Each call
 * passes the current user id and token with its arguments to the shared Retrofit service and
 * applies defaultSchedulers().
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.CouponModel;

import java.util.List;

import rx.Observable;

/**
 * 优惠券相关请求
 */
public class CouponSingleApi {

    /**
     * Volatile is what lets the double-checked creation in getInstance hand out a fully
     * constructed object.
     */
    private static volatile CouponSingleApi instance;

    private CouponSingleApi(){
    }

    public static CouponSingleApi getInstance() {
        if (null == instance) {
            synchronized (CouponSingleApi.class) {
                if (null == instance) {
                    instance = new CouponSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 可领取优惠券列表
     */
    public Observable<PageBean<CouponModel>> getUserCouponList(int page, int pageSize) {
        return BaseRetrofitManager.getInstance().baseService()
                .getUserCouponList(AccountHelper.getUserId(), AccountHelper.getToken(), pageSize, page)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /** 购物车可以使用的优惠券 */
    public Observable<List<CouponModel>> getUserUseCouponList(String goodsIds) {
        // goodsIds is forwarded unchanged as one string; any joining of several ids has to happen
        // in the caller.
        return BaseRetrofitManager.getInstance().baseService()
                .getUserUseCouponList(AccountHelper.getUserId(), AccountHelper.getToken(), goodsIds)
                .compose(BaseTransformerManager.defaultSchedulers());
    }


    /** 完成订单可以领取的优惠券 */
    public Observable<PageBean<CouponModel>> getOrderCompleteCouponList(String orderId) {
        return BaseRetrofitManager.getInstance().baseService()
                .getOrderCompleteCouponList(AccountHelper.getUserId(), AccountHelper.getToken(), orderId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券id
     */
    public Observable<Object> getCoupon(int couponId) {
        // couponId goes out as an int, unlike the string ids used by the other coupon lookups.
        return BaseRetrofitManager.getInstance().baseService()
                .getCoupon(AccountHelper.getUserId(), AccountHelper.getToken(), couponId)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
