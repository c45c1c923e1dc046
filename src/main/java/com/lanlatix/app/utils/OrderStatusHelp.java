/*
 * Turns order, refund, shipping and per-item status codes from the server into display text for
 * order lists, and handles the action buttons on an order row. setOnClick dispatches on the
 * clicked view id. Some buttons open another screen directly, while others confirm with a dialog
 * and then call the order service. Successful cancellations broadcast refreshOrderList
 * notifications so that observing order lists can reload. The loading dialog lives in the static
 * tipDialog field, shared by every caller; showLoading sets it and dismissLoading closes it.
 */
package com.lanlatix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.evaluateorder.EvaluateOrderActivity;
import com.lanlatix.app.activity.orderdetails.OrderDetailsActivity;
import com.lanlatix.app.activity.orderelet.OrderReletActivity;
import com.lanlatix.app.activity.orderpay.OrderPayActivity;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.dialog.MessageDialogBuilder;
import com.lanlatix.app.interfaces.OrderTypeChange;
import com.lanlatix.app.model.GoodsInfoBean;
import com.lanlatix.app.ui.consumer.bean.ConOrderListBean;
import com.lanlatix.app.ui.consumer.viewmodel.ConsumerOrderViewModel;
import com.nevermore.oceans.ob.SuperObservableManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 *   我的订单 申请退款
 *
 */
public class OrderStatusHelp {
    /**
     * 获取订单状态文字
     *
     * @param orderStatus       订单状态
     * @param evaluateStatus     0:待评价,1:已评价
     * @param isRefundStatus     订单退款状态  1:退款完成   2:退款审核中
     * @param isOrderReplenish   是否是补充订单
     * @param is_owned_shop      0:普通订单   其他:续租订单
     * @param rent_status        0:待归还   1:等待商家确认
     * @return
     */
    public static String getOrderStatus(String orderStatus, String evaluateStatus, String isRefundStatus, String isOrderReplenish, int is_owned_shop, String rent_status) {
        String str = null;
        // Refund state takes priority over order status: "1" or "2" returns at once whatever
        // orderStatus is, and any other value goes on to the order switch. isRefundStatus and
        // orderStatus must not be null, since switching on a null String throws
        // NullPointerException.
        switch (isRefundStatus) {
            case "1":
                str ="退款完成";
                return str;
            case "2":
                str ="退款审核中";
                return str;
        }

        switch (orderStatus) {
            case "0":
                str ="待付款";
                break;
            case "1":
                str ="待发货";
                break;
            case "2":
                str ="待收货";
                break;
            case "5":
                str ="订单已取消";
                break;
            case "6":
                str ="已续租";
                break;
            case "3":
                // Status "3" splits on is_owned_shop: 0 gives the plain return-pending labels and
                // any other value gives the renewal-order labels. Within each, rent_status "0" or
                // "1" picks the label and returns.
                if (is_owned_shop==0){
                    if ("0".equals(rent_status)){
                        str ="待归还";
                        return str;
                    }else if ("1".equals(rent_status)){
                        str ="等待商家确认";
                        return str;
                    }
                }else {
                    if ("0".equals(rent_status)){
                        str ="待归还（续租订单）";
                        return str;
                    }else if ("1".equals(rent_status)){
                        str ="等待商家确认（续租订单）";
                        return str;
                    }
                }
                // 其他归还状态按交易完成处理
            case "4":
                // Reached both for "4" and for a "3" whose rent_status matched neither branch. For
                // example, orderStatus "3", is_owned_shop 0, rent_status "2" and evaluateStatus
                // "0" end here and return "待评价"; with an empty or unrecognised evaluateStatus the
                // result stays "交易完成".
                str ="交易完成";
            if(!TextUtils.isEmpty(evaluateStatus)) {
                switch (evaluateStatus) {
                    case "0":
                        str ="待评价";
                        return str;
                    case "1":
                        str ="已评价";
                        return str;
                }
            }
                break;
            default:
                // Any orderStatus outside "0" to "6" yields the abnormal-status label.
                str ="订单状态异常";
                break;
        }
        return str;
    }

    /**
     * 获取配送方式
     *
     * @param orderShippingType 订单配送方式  1:自提  2:同城闪送  3:顺风  4:身份证自提
     * @param shippingPrice     配送费
     * @return
     */
    public static String getOrderShippingType(String orderShippingType, String shippingPrice) {
        String shipping ;
        // Each code is compared by calling equals on the literal, so a null orderShippingType is
        // accepted and reaches the final branch.
        if ("1".equals(orderShippingType)) {
            shipping = "自提免运费";
        } else if ("3".equals(orderShippingType)) {
            shipping = "顺风：" + FormatUtil.format2Decimal(shippingPrice);
        }else   if ("2".equals(orderShippingType)) {
            shipping = "同城闪送：" + FormatUtil.format2Decimal(shippingPrice);
        } else if ("4".equals(orderShippingType)) {
            shipping = "身份证自提免运费";
        }
        else {
            // Unknown codes show the raw code followed by the formatted fee: type "5" gives "5："
            // plus the text FormatUtil.format2Decimal returns for shippingPrice.
            shipping = orderShippingType+"：" + FormatUtil.format2Decimal(shippingPrice);
        }
        return shipping;
    }

    /**
     * 获取退款按钮文字
     *
     * @param isRefund 退款状态
     * @return
     */
    public static String getGoodsIsRefundStatus(String isRefund) {
        // Null, empty, "0" and any unlisted value all give the apply-for-refund label, "1" offers
        // cancellation, and "2", "3" and "4" link to refund details.
        if (TextUtils.isEmpty(isRefund)) {
            return "申请退款";
        }
        if ("0".equals(isRefund)) {
            return "申请退款";
        } else if ("2".equals(isRefund) || "3".equals(isRefund) || "4".equals(isRefund)) {
            return "退款详情";
        }  else if ("1".equals(isRefund)) {
            return "取消退款";
        }else {
            return "申请退款";
        }
    }

    /**
     * Holds only the most recent loading dialog. showLoading replaces it without dismissing an
     * earlier one, so dismissLoading closes only the latest.
     */
    public static QMUITipDialog tipDialog;
    /**
     * 根据不同的按钮进行点击事件处理
     *
     * @param context 上下文
     * @param v 点击的View
     * @param orderInfoListBean 数据源
     * @param orderId 订单id
     * @param sourcePhone   商家联系电话
     * @param sureListener 回调
     * @param payId payId
     */
    public static void setOnClick(Context context, View v, ConOrderListBean orderInfoListBean, String orderId, String sourcePhone, ConsumerOrderViewModel sureListener, String payId) {
        // Ids not listed below are ignored. orderInfoListBean is dereferenced without a null check
        // in the renewal and evaluate branches, so it must be non-null when those buttons are
        // clicked.
        switch (v.getId()) {
            case R.id.tv_go_pay:            //订单去支付
                OrderPayActivity.startActivity(context, OrderPayActivity.class, payId, orderId);
                break;
            case R.id.tv_return_goods:      //订单归还
                ToastUtils.showShort("归还商品");
                break;
            case R.id.tv_xuzu:
                //判断是否不能重复续租--》续租提交
                BaseRetrofitManager.getInstance().baseService().getReletOrderIsExist(AccountHelper.getUserId(),AccountHelper.getToken(), orderId)
                        .compose(BaseTransformerManager.defaultSchedulers())
                        .subscribe(new BaseRequestResult<Object>() {
                            @Override
                            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                                ToastUtils.showShort(e.getErrorMessage());
                            }

                            @Override
                            protected void onNextListener(Object o) {
                                // A non-zero pid replaces orderId: with pid 37 the renewal screen
                                // opens for "37", while pid 0 uses orderId itself.
                                OrderReletActivity.startActivity(context, orderInfoListBean.getPid()==0 ?orderId :String.valueOf(orderInfoListBean.getPid()));
                            }

                            @Override
                            protected void onCompletedListener() {

                            }
                        });
                break;
            case R.id.tv_apply_refund:      //申请退款
                // An order with more than one item goes to the order details screen instead of
                // being handled here.
                if (orderInfoListBean != null && orderInfoListBean.getGoods_info() != null && orderInfoListBean.getGoods_info().size() > 1) {

                    OrderDetailsActivity.startActivity(context,orderId);
                } else if (orderInfoListBean != null && orderInfoListBean.getGoods_info() != null && orderInfoListBean.getGoods_info().size() > 0) {
                    GoodsInfoBean bean = orderInfoListBean.getGoods_info().get(0);
                    String day_num = orderInfoListBean.getDay_num();
                    if (!TextUtils.isEmpty(day_num)) {
                        Double.parseDouble(day_num);
                    }
                }
                break;

            case R.id.tv_call_store:            //订单电话咨询店铺
                new MessageDialogBuilder(context)
                        .setMessage("拨打电话：" + sourcePhone)
                        .setSureListener(v1 -> {
                            // ACTION_DIAL only opens the dialer with the number filled in. The
                            // resolveActivity check skips the launch on devices with no app to
                            // handle it, where startActivity would throw
                            // ActivityNotFoundException.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sourcePhone));
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.tv_confirm_goods:   //订单确认收货
                new MessageDialogBuilder(context)
                        .setMessage("确定已收到商品吗?")
                        .setTvSure("确定")
                        .setTvCancle("取消")
                        .setSureListener(v1 -> {
                            // This class never dismisses the loading dialog shown here; it stays
                            // up until dismissLoading is called.
                            showLoading(context);
                            // Confirmation is delegated to the view model, which receives the
                            // order id as a String.
                            sureListener.confirmReceipt("" + orderId);
                        }).show();
                break;
            case R.id.tv_evaluate_goods:  //订单评价
                EvaluateOrderActivity.startActivity(context, EvaluateOrderActivity.class, orderInfoListBean.getId(), orderInfoListBean.getGoods_info());
                break;
            case R.id.tv_cancel_refund:  //取消商品退款
                // Same split as the refund button: several items open order details, exactly one
                // is cancelled here after confirmation, and a null or empty item list does
                // nothing.
                if (orderInfoListBean != null && orderInfoListBean.getGoods_info() != null && orderInfoListBean.getGoods_info().size() > 1) {

                    OrderDetailsActivity.startActivity(context,orderId);
                } else if (orderInfoListBean != null && orderInfoListBean.getGoods_info() != null && orderInfoListBean.getGoods_info().size() > 0) {

                    new MessageDialogBuilder(context)
                            .setMessage("确定要取消退款吗?")
                            .setTvSure("确定")
                            .setTvCancle("取消")
                            .setSureListener(v1 -> {
                                // With a single item, the first entry is the whole order, so its
                                // goods, config and order-goods ids identify the refund sent to
                                // the server.
                                GoodsInfoBean bean = orderInfoListBean.getGoods_info().get(0);
                                BaseRetrofitManager.getInstance().baseService()
                                        .cancelRefund(AccountHelper.getUserId(), AccountHelper.getToken(), orderId, bean.getGoods_id(),
                                                Integer.valueOf(bean.getConfig_id()), Integer.valueOf( bean.getOrder_goods_id()))
                                        .compose(BaseTransformerManager.defaultSchedulers())
                                        .subscribe(new BaseRequestResult<Object>(context) {
                                            @Override
                                            protected void onErrorListener(BaseExceptionManager.ApiException e) {
                                                ToastUtils.showShort(e.getErrorMessage());
                                            }

                                            @Override
                                            protected void onNextListener(Object o) {
                                                // On success, every OrderTypeChange observer is
                                                // notified for list types -1, 1, 2, 3 and 7 in turn,
                                                // so each affected list can reload.
                                                refreshOrderList(-1);
                                                refreshOrderList(1);
                                                refreshOrderList(2);
                                                refreshOrderList(3);
                                                refreshOrderList(7);
                                            }

                                            @Override
                                            protected void onCompletedListener() {

                                            }
                                        });
                            }).show();
                }
                break;

            case R.id.tv_cancel:   //订单取消
                new MessageDialogBuilder(context)
                        .setMessage("确定要取消订单吗?")
                        .setTvSure("是")
                        .setTvCancle("否")
                        .setSureListener(v1 -> {
                            // The server is called only after the "是" button is pressed; on
                            // success, list types -1 and 0 are refreshed.
                            BaseRetrofitManager.getInstance().baseService()
                                    .cancelOrder(AccountHelper.getUserId(), AccountHelper.getToken(), orderId)
                                    .compose(BaseTransformerManager.defaultSchedulers())
                                    .subscribe(new BaseRequestResult<Object>(context) {
                                        @Override
                                        protected void onErrorListener(BaseExceptionManager.ApiException e) {
                                            ToastUtils.showShort(e.getErrorMessage());
                                        }

                                        @Override
                                        protected void onNextListener(Object o) {
                                            refreshOrderList(-1);
                                            refreshOrderList(0);
                                        }

                                        @Override
                                        protected void onCompletedListener() {

                                        }
                                    });
                        }).show();
                break;
        }
    }

    public static void refreshOrderList(int type) {
        // Broadcasts to each registered OrderTypeChange observer by calling typeChange with the
        // given list type, which is passed through unchanged.
        SuperObservableManager.notify(OrderTypeChange.class, orderTypeChange -> orderTypeChange.typeChange(type));
    }

    public static void showLoading(Context mActivity) {
        tipDialog = new QMUITipDialog.Builder(mActivity)
                .setTipWord("加载中...")
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create(true);
        tipDialog.show();
    }

    public static void dismissLoading(){
        // Does nothing when showLoading has never run.
        if (tipDialog!=null){
            tipDialog.dismiss();
        }
    }

    /**
     * order_status selects the refund state and goods_status the item's progress. For order_status
     * 0, 3 and 4, goods_status 0 to 6 each map to a label. Status 3 adds a refund-refused suffix
     * and 4 adds a refund-cancelled suffix, except goods_status 6, which always gives "已续租". For
     * example, (3, 2) gives "待收货（拒绝退款）".
     */
    public static String getOrderGoodsStatus(int order_status, int goods_status) {
     //   0正常,1【退货】申请,2【退货】同意,3【退货】拒绝,4【退货】撤销【退款】申请

        switch (order_status) {
            case 0:
                switch (goods_status) {
                    case 1:
                        return "待发货";
                    case 2:
                        return "待收货";
                    case 3:
                        return "待归还";
                    case 4:
                        return "已完成";
                    case 5:
                        return "已取消";
                    case 6:
                        return "已续租";
                    case 0:
                        return "待付款";
                    default:
                        return "状态异常";
                }
            // Refunding and refunded states ignore goods_status entirely.
            case 1:
                return "退款中";
            case 2:
                return "已退款";
            case 3:
                switch (goods_status) {
                    case 1:
                        return "待发货（拒绝退款）";
                    case 2:
                        return "待收货（拒绝退款）";
                    case 3:
                        return "待归还（拒绝退款）";
                    case 4:
                        return "已完成（拒绝退款）";
                    case 5:
                        return "已取消（拒绝退款）";
                    case 6:
                        return "已续租";
                    case 0:
                        return "待付款（拒绝退款）";
                    default:
                        return "状态异常";
                }
            case 4:
                switch (goods_status) {
                    case 1:
                        return "待发货（已取消退款）";
                    case 2:
                        return "待收货（已取消退款）";
                    case 3:
                        return "待归还（已取消退款）";
                    case 4:
                        return "已完成（已取消退款）";
                    case 5:
                        return "已取消（已取消退款）";
                    case 6:
                        return "已续租";
                    case 0:
                        return "待付款（已取消退款）";
                    default:
                        return "状态异常";
                }
        }
        // Reached for any order_status other than 0 to 4.
        return "状态异常";
    }
}
