/*
 * Contract between the order-pay screen and its presenter: the view shows the wallet balance and
 * payment outcomes, and the presenter loads the balance and starts a payment for method code 1, 2
 * or 3.
 */
package com.lanlatix.app.activity.orderpay;

import android.widget.RelativeLayout;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;

/**
 * 订单支付页面
 */

interface OrderPayConstract {

    interface View extends BaseView<OrderPayConstract.Presenter> {
        /**展示用户钱包余额*/
        void showUserWalletModel(MyWalletBean myWalletBean);
        /**支付被取消*/
        void showPayCancel();
        /**支付成功*/
        void showPaySucceed();
    }

    interface Presenter extends BasePresenter {
        /**获取用户钱包余额*/
        void getUserWalletAmount();
        /**支付*/
        void submitOrderPay(String orderId, String amount, int payMethod, OrderPayActivity orderPayActivity, RelativeLayout activityOrderPayRelContent);
    }
}
