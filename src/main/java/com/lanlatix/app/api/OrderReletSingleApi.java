/*
 * Builds the renewal requests for an existing order through a lazily created singleton: a price
 * preview and submitting the renewal order. Both attach the current user id and token, call the
 * shared Retrofit service and compose defaultSchedulers(). The two calls share no state, so
 * nothing here forces the preview to run before submission.
 */
package com.lanlatix.app.api;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.model.CreateReletOrderModel;
import com.lanlatix.app.model.OrderReletModel;

import rx.Observable;

/**
 * 订单续租相关的请求
 */

public class OrderReletSingleApi {

    /**
     * Volatile so that the double check in getInstance never hands out an unfinished instance.
     */
    private static volatile OrderReletSingleApi instance;

    private OrderReletSingleApi() {
    }

    public static OrderReletSingleApi getInstance() {
        if (instance == null) {
            synchronized (OrderReletSingleApi.class) {
                if (instance == null) {
                    instance = new OrderReletSingleApi();
                }
            }
        }
        return instance;
    }

    /**
     * 续租预览价格
     *
     * @param orderId    订单ID
     * @param rentUprice 每期租金
     * @param rentTime   续租时间
     */
    public Observable<OrderReletModel> getUpdateReletPrice(String orderId, String rentUprice, String rentTime) {
        // All three values go out as strings exactly as given; no number parsing happens here.
        return BaseRetrofitManager.getInstance().baseService()
                .getUpdateReletPrice(AccountHelper.getUserId(), AccountHelper.getToken(), orderId, rentUprice, rentTime)
                .compose(BaseTransformerManager.defaultSchedulers());
    }


    /**
     * 续租提交订单
     *
     * @param orderId    订单ID
     * @param is_deposit 是否打开押金池
     * @param is_rent    续租租期
     * @param payment    支付方式 1余额2支付宝3微信
     */
    public Observable<CreateReletOrderModel> submitReletOrder(String orderId, String is_deposit, String is_rent,
                                                              String payment, int is_combine) {
        // is_combine is the only int argument and is passed last; the other flags and the payment
        // choice stay strings.
        return BaseRetrofitManager.getInstance().baseService()
                .createReletOrder(AccountHelper.getUserId(), AccountHelper.getToken(), orderId, is_deposit
                        , is_rent, payment, is_combine)
                .compose(BaseTransformerManager.defaultSchedulers());
    }
}
