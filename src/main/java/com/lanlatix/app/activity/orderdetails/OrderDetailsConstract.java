/*
 * Declares the contract for the order details screen: a Presenter that loads one order, writes it
 * into the screen's widgets and runs the order actions, and a View the presenter reports back to.
 * The View side only receives results. Each of its show methods is the end point of one presenter
 * call, so the screen decides what happens after an action succeeds.
 */
package com.lanlatix.app.activity.orderdetails;

import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.OrderInfoModel;

/**
 * Contract between the order details screen and its presenter.
 */
interface OrderDetailsConstract {

    /**
     * The dialog-based actions and callSupplierPhone take the activity, since the presenter builds
     * its dialogs and request results from it. getOrderInfo and getReletOrderIsExist take only the
     * order id.
     */
    interface Presenter extends BasePresenter {

        /**
         * 订单详情
         */
        void getOrderInfo(String orderId);

        /**
         * Fills the screen's texts from the order and shows only the actions its state allows.
         */
        void settingOrderInfo(OrderInfoModel orderInfoModel, TextView tvOrderStatus, TextView tvConsignee, TextView tvPhoneNum,
                              TextView tvDeliveryAddress, TextView tvMessage, TextView tvStoreName, TextView tvStoreAddress, TextView tvStartTime,
                              TextView tvEndTime, TextView tvTime, TextView tvShippingType, TextView tvPay, TextView tvYajin, TextView tvTotal, TextView tvOrderNumber, TextView tvOrderCreateTime,
                              HorizontalScrollView hscrollview,
                              TextView tvCancel, TextView tvGoPay, TextView tvConfirmGoods, TextView tvReturnGoods, TextView tvEvaluateGoods, TextView tvDeliveryAddressHint, TextView tvCoupon, TextView tvGoodsDeposit, TextView tvCreditLine,
                              TextView tvRelet, TextView tvQueryOriginOrder);

        /**
         * 联系商家
         */
        void callSupplierPhone(OrderDetailsActivity activity, String phone);

        /**
         * 取消订单
         */
        void cancelOrder(OrderDetailsActivity activity, String orderId);

        /**
         * 确认收货
         */
        void confirmGoods(OrderDetailsActivity activity, String orderId);

        /**
         * 是否可以续租
         */
        void getReletOrderIsExist(String orderId);

        /**
         * 取消退款
         */
        void cancelRefundDialog(OrderDetailsActivity activity, String orderId, int goodsId, int configId, int orderGoodsId);
    }

    /**
     * These callbacks run from the presenter's request results or bus event. A failed request goes
     * to showErrorMessage instead of any of these.
     */
    interface View extends BaseView<Presenter> {

        void showOrderInfo(OrderInfoModel orderInfoModel);

        void showCancelRefund();

        void showCancelOrder();

        void showConfirmGoods();

        void showPaySuccess();

        void showOrderReletActivity();
    }
}
