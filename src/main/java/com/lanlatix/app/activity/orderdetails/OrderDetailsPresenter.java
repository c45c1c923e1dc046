/*
 * Drives the order details screen by fetching one order through OrderSingleApi and handing it to
 * the view; settingOrderInfo then writes a given order into the widgets the caller passes in.
 * Cancelling the order, confirming receipt and cancelling a refund each open a confirmation dialog
 * and send their request only when its sure button is tapped, then report success through a
 * matching view callback. Calling the supplier opens the dialer, and the relet check asks the
 * server before the view opens the relet screen. Every failed request surfaces as
 * view.showErrorMessage. The pay-notification registration is held from onSubscibe until
 * onDestroy.
 */
package com.lanlatix.app.activity.orderdetails;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.api.OrderSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.dialog.MessageDialogBuilder;
import com.lanlatix.app.model.OrderInfoModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.EventSubscriber;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.FormatUtil;
import com.lanlatix.app.utils.OrderStatusHelp;

import rx.Observable;

/**
 * 订单详情
 */
class OrderDetailsPresenter extends BaseSubscription<OrderDetailsConstract.View> implements OrderDetailsConstract.Presenter {

    /**
     * Shared api instance set once in the constructor and used by every order request except the
     * relet check.
     */
    private OrderSingleApi orderSingleApi;
    /**
     * Handle returned by RxBus.register. It is set only in onSubscibe and handed back under the
     * same tag in onDestroy.
     */
    private Observable<Event> registerPaySuccess;

    OrderDetailsPresenter(OrderDetailsConstract.View view) {
        super(view);
        orderSingleApi = OrderSingleApi.getInstance();
    }

    /**
     * Must run before onDestroy, which unregisters the handle stored here. The event's payload is
     * not read, only its arrival matters.
     */
    @Override
    public void onSubscibe() {
        // An order paid from this screen comes back as the pay notification; the view reloads.
        registerPaySuccess = RxBus.get().register("pay_notifucation", new EventSubscriber<Event>() {
            @Override
            public void onEvent(Event data) {
                view.showPaySuccess();
            }
        });
    }

    /**
     * Passes back the same tag and handle that onSubscibe registered, after the base cleanup has
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("pay_notifucation", registerPaySuccess);
    }

    /**
     * The result goes straight to showOrderInfo and failures to showErrorMessage; completion needs
     * no action because the single result has already been handed over.
     */
    @Override
    public void getOrderInfo(String orderId) {
        orderSingleApi.getOrderInfo(orderId).subscribe(new BaseRequestResult<OrderInfoModel>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                view.showErrorMessage(e.getErrorMessage());
            }

            @Override
            protected void onNextListener(OrderInfoModel orderInfoModel) {
                view.showOrderInfo(orderInfoModel);
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    /**
     * supplier_address must be non-null, because the store name and address are read from it in
     * every case, not only for self-pickup. Every text and button state is overwritten on each
     * call, so calling again with a fresh order fully refreshes the screen.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void settingOrderInfo(OrderInfoModel orderInfoModel, TextView tvOrderStatus, TextView tvConsignee, TextView tvPhoneNum,
                                 TextView tvDeliveryAddress, TextView tvMessage, TextView tvStoreName, TextView tvStoreAddress, TextView tvStartTime,
                                 TextView tvEndTime, TextView tvTime, TextView tvShippingType, TextView tvPay, TextView tvYajin, TextView tvTotal, TextView tvOrderNumber, TextView tvOrderCreateTime,
                                 HorizontalScrollView hscrollview,
                                 TextView tvCancel, TextView tvGoPay, TextView tvConfirmGoods, TextView tvReturnGoods, TextView tvEvaluateGoods, TextView tvDeliveryAddressHint, TextView tvCoupon, TextView tvGoodsDeposit, TextView tvCreditLine,
                                 TextView tvRelet, TextView tvQueryOriginOrder) {
        OrderInfoModel.SupplierAddressBean supplier = orderInfoModel.getSupplier_address();
        // The status text is built from order_status turned into a string, the comment, refund and
        // back statuses, and pid, with the literal "0" passed in the fourth place.
        tvOrderStatus.setText(OrderStatusHelp.getOrderStatus(String.valueOf(orderInfoModel.getOrder_status()), orderInfoModel.getComment_status(),
                orderInfoModel.getRefund_status(), "0", orderInfoModel.getPid(), orderInfoModel.getBack_status()));
        tvConsignee.setText(orderInfoModel.getConsignee());
        tvPhoneNum.setText(orderInfoModel.getMobile());
        // 自提（1、4）的订单到门店取货，地址一栏显示门店地址
        if ("1".equals(orderInfoModel.getShipping_type()) || "4".equals(orderInfoModel.getShipping_type())) {
            tvDeliveryAddressHint.setText("自提地址：");
            tvDeliveryAddress.setText(supplier.getAddress());
        } else {
            tvDeliveryAddressHint.setText("收货地址：");
            tvDeliveryAddress.setText(orderInfoModel.getAddress());
        }
        // A null or empty message shows 无 after the label instead of a blank.
        tvMessage.setText("留言：" + (TextUtils.isEmpty(orderInfoModel.getMessage()) ? "无" : orderInfoModel.getMessage()));
        tvStoreName.setText(supplier.getName());
        tvStoreAddress.setText(supplier.getAddress());
        tvStartTime.setText("取货：" + orderInfoModel.getStart_time());
        tvEndTime.setText("归还：" + orderInfoModel.getEnd_time());
        tvTime.setText("租期：" + orderInfoModel.getRent_day());
        tvShippingType.setText("配送方式：" + OrderStatusHelp.getOrderShippingType(orderInfoModel.getShipping_type(), orderInfoModel.getFreight()));
        tvPay.setText("租金：" + FormatUtil.format2Decimal(orderInfoModel.getTotal_rent()));
        tvGoodsDeposit.setText("商品押金：" + FormatUtil.format2Decimal(orderInfoModel.getGoods_deposit()));
        // Credit line and coupon get a literal minus before the formatted amount, so positive
        // stored amounts read as deductions. The other amounts are shown as stored.
        tvCreditLine.setText("免押额度：-" + FormatUtil.format2Decimal(orderInfoModel.getCredit_line()));
        tvYajin.setText("应付押金：" + FormatUtil.format2Decimal(orderInfoModel.getDeposit()));
        tvCoupon.setText("优惠券：-" + FormatUtil.format2Decimal(orderInfoModel.getCoupon_amount()));
        tvTotal.setText("总计：" + FormatUtil.format2Decimal(orderInfoModel.getAmount()));
        tvOrderNumber.setText("订单编号：" + orderInfoModel.getOrder_no());
        tvOrderCreateTime.setText("下单时间：" + orderInfoModel.getCreate_time());

        // The same actions as the order lists offer for each state; every button is hidden first.
        hscrollview.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        tvGoPay.setVisibility(View.GONE);
        tvRelet.setVisibility(View.GONE);
        tvConfirmGoods.setVisibility(View.GONE);
        tvReturnGoods.setVisibility(View.GONE);
        tvEvaluateGoods.setVisibility(View.GONE);
        // Case by case, status 0 shows cancel and pay, and 2 shows relet and confirm receipt.
        // Status 3 shows relet and return only while back_status is "0", and 4 shows evaluate only
        // while comment_status is "0". Any other status leaves every button hidden while the
        // scroll row stays visible. For example, status 3 with back_status "1" shows no button.
        switch (orderInfoModel.getOrder_status()) {
            case 0:
                tvCancel.setVisibility(View.VISIBLE);
                tvGoPay.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRelet.setVisibility(View.VISIBLE);
                tvConfirmGoods.setVisibility(View.VISIBLE);
                break;
            case 3:
                // back_status is compared as a string with "0".equals, so a null back_status
                // counts as not "0" and hides both buttons.
                tvRelet.setVisibility("0".equals(orderInfoModel.getBack_status()) ? View.VISIBLE : View.GONE);
                tvReturnGoods.setVisibility("0".equals(orderInfoModel.getBack_status()) ? View.VISIBLE : View.GONE);
                break;
            case 4:
                tvEvaluateGoods.setVisibility("0".equals(orderInfoModel.getComment_status()) ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
        // A relet order links back to the order it renews.
        tvQueryOriginOrder.setVisibility(orderInfoModel.getPid() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. No call is placed without the
     * user, and no call permission is needed. The intent is built only inside the sure listener.
     */
    @Override
    public void callSupplierPhone(OrderDetailsActivity activity, String phone) {
        new MessageDialogBuilder(activity)
                .setMessage("拨打电话：" + phone)
                .setSureListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    activity.startActivity(intent);
                }).show();
    }

    /**
     * The cancel request starts only from the 是 button. On success showCancelOrder lets the screen
     * react, and on failure the server's message is shown.
     */
    @Override
    public void cancelOrder(OrderDetailsActivity activity, String orderId) {
        new MessageDialogBuilder(activity)
                .setMessage("确定要取消订单吗?")
                .setTvSure("是")
                .setTvCancle("否")
                .setSureListener(v -> orderSingleApi.cancelOrder(orderId).subscribe(new BaseRequestResult<Object>(activity) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showCancelOrder();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                })).show();
    }

    /**
     * Follows the same flow as cancelOrder: confirmation first, then confirmGoods on the sure
     * button, with success going to showConfirmGoods.
     */
    @Override
    public void confirmGoods(OrderDetailsActivity activity, String orderId) {
        new MessageDialogBuilder(activity)
                .setMessage("确定已收到商品吗?")
                .setTvSure("确定")
                .setTvCancle("取消")
                .setSureListener(v -> orderSingleApi.confirmGoods(orderId).subscribe(new BaseRequestResult<Object>(activity) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showConfirmGoods();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                })).show();
    }

    /**
     * Calls the base service directly with the signed-in user's id and token, on the default
     * schedulers, instead of going through OrderSingleApi. Any emitted value, whatever it holds,
     * leads to showOrderReletActivity. An error shows the message instead and the relet screen is
     * not opened.
     */
    @Override
    public void getReletOrderIsExist(String orderId) {
        BaseRetrofitManager.getInstance().baseService()
                .getReletOrderIsExist(AccountHelper.getUserId(), AccountHelper.getToken(), orderId)
                .compose(BaseTransformerManager.defaultSchedulers())
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showOrderReletActivity();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    /**
     * Passes the order id and the goods, config and order-goods ids to cancelRefund unchanged. The
     * request waits for the sure button, and success goes to showCancelRefund.
     */
    @Override
    public void cancelRefundDialog(OrderDetailsActivity activity, String orderId, int goodsId, int configId, int orderGoodsId) {
        new MessageDialogBuilder(activity)
                .setMessage("确定要取消退款吗?")
                .setTvSure("确定")
                .setTvCancle("取消")
                .setSureListener(v -> orderSingleApi.cancelRefund(orderId, goodsId, configId, orderGoodsId).subscribe(new BaseRequestResult<Object>(activity) {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(Object o) {
                        view.showCancelRefund();
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                })).show();
    }
}
