/*
 * Shows one order's details, loaded by OrderDetailsPresenter for the id in the starting Intent.
 * initData reads the id, and onResume fetches the order each time the screen comes back to the
 * front. Each fetched OrderInfoModel arrives through showOrderInfo, which keeps it for later
 * clicks and gives the bound views to the presenter to fill. Buttons either open another screen
 * with data from the kept model or ask the presenter to act. After a cancel, confirm, refund
 * cancel or payment, the activity posts "order_refresh" events and fetches the order again.
 */
package com.lanlatix.app.activity.orderdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.applyrefund.ApplyRefundActivity;
import com.lanlatix.app.activity.evaluateorder.EvaluateOrderActivity;
import com.lanlatix.app.activity.orderelet.OrderReletActivity;
import com.lanlatix.app.activity.orderpay.OrderPayActivity;
import com.lanlatix.app.activity.refundinfo.RefundInfoActivity;
import com.lanlatix.app.activity.returngoods.ReturnGoodsActivity;
import com.lanlatix.app.adapter.OrderDetailsAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.GoodsInfoBean;
import com.lanlatix.app.model.OrderInfoModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsConstract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.activity_order_details_tv_order_status)
    TextView activityOrderDetailsTvOrderStatus;
    @BindView(R.id.activity_order_details_tv_consignee)
    TextView activityOrderDetailsTvConsignee;
    @BindView(R.id.activity_order_details_tv_phone_num)
    TextView activityOrderDetailsTvPhoneNum;
    @BindView(R.id.activity_order_details_tv_delivery_address)
    TextView activityOrderDetailsTvDeliveryAddress;
    @BindView(R.id.activity_order_details_tv_coupon)
    TextView activityOrderDetailsTvCoupon;
    @BindView(R.id.activity_order_details_tv_credit_line)
    TextView activityOrderDetailsTvCreditLine;
    @BindView(R.id.activity_order_details_rv)
    RecyclerView activityOrderDetailsRv;
    @BindView(R.id.activity_order_details_vtv_message)
    TextView activityOrderDetailsVtvMessage;
    @BindView(R.id.activity_order_details_tv_store_name)
    TextView activityOrderDetailsTvStoreName;
    @BindView(R.id.activity_order_details_tv_store_address)
    TextView activityOrderDetailsTvStoreAddress;
    @BindView(R.id.activity_order_details_tv_start_time)
    TextView activityOrderDetailsTvStartTime;
    @BindView(R.id.activity_order_details_tv_end_time)
    TextView activityOrderDetailsTvEndTime;
    @BindView(R.id.activity_order_details_tv_time)
    TextView activityOrderDetailsTvTime;
    @BindView(R.id.activity_order_details_tv_shipping_type)
    TextView activityOrderDetailsTvShippingType;
    @BindView(R.id.activity_order_details_tv_pay)
    TextView activityOrderDetailsTvPay;
    @BindView(R.id.activity_order_details_tv_yajin)
    TextView activityOrderDetailsTvYajin;
    @BindView(R.id.activity_order_details_tv_total)
    TextView activityOrderDetailsTvTotal;
    @BindView(R.id.activity_order_details_tv_order_number)
    TextView activityOrderDetailsTvOrderNumber;
    @BindView(R.id.activity_order_details_tv_order_create_time)
    TextView activityOrderDetailsTvOrderCreateTime;
    @BindView(R.id.activity_order_details_tv_cancel)
    TextView activityOrderDetailsTvCancel;
    @BindView(R.id.activity_order_details_tv_go_pay)
    TextView activityOrderDetailsTvGoPay;
    @BindView(R.id.activity_order_details_tv_confirm_goods)
    TextView activityOrderDetailsTvConfirmGoods;
    @BindView(R.id.activity_order_details_tv_return_goods)
    TextView activityOrderDetailsTvReturnGoods;
    @BindView(R.id.activity_order_details_tv_evaluate_goods)
    TextView activityOrderDetailsTvEvaluateGoods;
    @BindView(R.id.activity_order_details_tv_delivery_address_hint)
    TextView activityOrderDetailsTvDeliveryAddressHint;
    @BindView(R.id.activity_order_details_tv_consignee_hint)
    TextView activityOrderDetailsTvConsigneeHint;
    @BindView(R.id.activity_order_details_tv_call_store)
    TextView activityOrderDetailsTvCallStore;
    @BindView(R.id.activity_order_details_hscrollview)
    HorizontalScrollView activityOrderDetailsHscrollview;
    @BindView(R.id.activity_order_details_tv_goods_deposit)
    TextView activityOrderDetailsTvGoodsDeposit;
    @BindView(R.id.activity_order_details_tv_relet)
    TextView activityOrderDetailsTvRelet;
    @BindView(R.id.activity_order_details_tv_query_origin_order)
    TextView activityOrderDetailsTvQueryOriginOrder;
    /**
     * Lists the order's goods rows; child-view clicks in a row come back to onItemChildClick.
     */
    private OrderDetailsAdapter orderDetailsAdapter;

    /**
     * Order id from the "order_id" Intent extra, kept as a String and passed to the presenter and
     * to other screens.
     */
    private String orderId;
    /**
     * The last order given to showOrderInfo; the call, evaluate, pay, parent-order and relet paths
     * read their data from it.
     */
    private OrderInfoModel orderInfoModel;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // The title bar reads "Order Details", with the back icon reporting to this activity.
        return new TitleBuilder(this).setMiddleTitleBgRes("订单详情").setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        // One handler serves the page's action buttons and picks the action by view id.
        switch (v.getId()) {
            case R.id.activity_order_details_tv_call_store:
                /*
                 * 联系供应商
                 * */
                mPresenter.callSupplierPhone(this, TextUtils.isEmpty(orderInfoModel.getSupplier_address().getSupplier_admin_phone()) ? orderInfoModel.getSupplier_address().getMobile() : orderInfoModel.getSupplier_address().getSupplier_admin_phone());
                break;
            case R.id.activity_order_details_tv_cancel:
                /*
                 * 取消订单
                 * */
                mPresenter.cancelOrder(this, orderId);
                break;
            case R.id.activity_order_details_tv_confirm_goods:
                /*
                 * 确认收货
                 * */
                mPresenter.confirmGoods(this, orderId);
                break;
            case R.id.activity_order_details_tv_evaluate_goods:
                /*
                 * 去评价
                 * */
                List<GoodsInfoBean> evaluateBeans = new ArrayList<>();
                for (int i = 0; i < orderInfoModel.getGoods_info().size(); i++) {
                    GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                    goodsInfoBean.setGoods_id(orderInfoModel.getGoods_info().get(i).getGoods_id());
                    goodsInfoBean.setGoods_name(orderInfoModel.getGoods_info().get(i).getGoods_name());
                    goodsInfoBean.setCover_image(orderInfoModel.getGoods_info().get(i).getCover_image());
                    goodsInfoBean.setIs_refund(String.valueOf(orderInfoModel.getGoods_info().get(i).getIs_refund()));
                    evaluateBeans.add(goodsInfoBean);
                }
                EvaluateOrderActivity.startActivity(this, EvaluateOrderActivity.class, orderInfoModel.getId(), evaluateBeans);
                break;
            case R.id.activity_order_details_tv_go_pay:
                /*
                 * 去支付
                 * */
                OrderPayActivity.startActivity(this, OrderPayActivity.class, orderInfoModel.getAmount(), orderId);
                break;
            case R.id.activity_order_details_tv_query_origin_order:
                // Opens another details page for the parent order, pid, as a String, on top of
                // this one.
                OrderDetailsActivity.startActivity(this, String.valueOf(orderInfoModel.getPid()));
                break;
            case R.id.activity_order_details_tv_relet:
                // Relet does not open a screen here; it asks the presenter about the order id
                // first, and showOrderReletActivity is the View callback that opens the relet
                // screen.
                mPresenter.getReletOrderIsExist(orderId);
                break;
            case R.id.activity_order_details_tv_return_goods:
                /*
                 * 归还
                 * */
                ReturnGoodsActivity.startActivity(this, ReturnGoodsActivity.class, Integer.parseInt(orderId));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected OrderDetailsPresenter createPresenter() throws RuntimeException {
        return (OrderDetailsPresenter) new OrderDetailsPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // This is null when the extra is absent, and onResume then skips loading.
        orderId = getIntent().getStringExtra("order_id");
        activityOrderDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        orderDetailsAdapter = new OrderDetailsAdapter(this);
        activityOrderDetailsRv.setAdapter(orderDetailsAdapter);
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Row child clicks go to onItemChildClick, and the six buttons below go through this
        // activity's own click listener.
        orderDetailsAdapter.setOnItemChildClickListener(this);
        activityOrderDetailsTvCallStore.setOnClickListener(this);
        activityOrderDetailsTvCancel.setOnClickListener(this);
        activityOrderDetailsTvGoPay.setOnClickListener(this);
        activityOrderDetailsTvConfirmGoods.setOnClickListener(this);
        activityOrderDetailsTvReturnGoods.setOnClickListener(this);
        activityOrderDetailsTvEvaluateGoods.setOnClickListener(this);
        // These two are wired straight to onClickDoubleListener, not through the activity's click
        // listener like the six above.
        activityOrderDetailsTvRelet.setOnClickListener(this::onClickDoubleListener);
        activityOrderDetailsTvQueryOriginOrder.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    public void setPresenter(OrderDetailsConstract.Presenter presenter) {
        mPresenter = (OrderDetailsPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showOrderInfo(OrderInfoModel orderInfoModel) {
        // Kept so that later button clicks can read order fields without fetching again.
        this.orderInfoModel = orderInfoModel;

        // The adapter receives the order status and first-order flag before the goods list
        // replaces its rows.
        orderDetailsAdapter.setOrderStatus(orderInfoModel.getOrder_status(), orderInfoModel.getFirst_order());
        orderDetailsAdapter.setNewData(orderInfoModel.getGoods_info());

        // The text views, the scroll view and the action buttons all go to the presenter's
        // settingOrderInfo together with the model.
        mPresenter.settingOrderInfo(orderInfoModel, activityOrderDetailsTvOrderStatus, activityOrderDetailsTvConsignee, activityOrderDetailsTvPhoneNum,
                activityOrderDetailsTvDeliveryAddress, activityOrderDetailsVtvMessage, activityOrderDetailsTvStoreName, activityOrderDetailsTvStoreAddress, activityOrderDetailsTvStartTime,
                activityOrderDetailsTvEndTime, activityOrderDetailsTvTime, activityOrderDetailsTvShippingType, activityOrderDetailsTvPay, activityOrderDetailsTvYajin, activityOrderDetailsTvTotal, activityOrderDetailsTvOrderNumber, activityOrderDetailsTvOrderCreateTime,
                activityOrderDetailsHscrollview,
                activityOrderDetailsTvCancel, activityOrderDetailsTvGoPay, activityOrderDetailsTvConfirmGoods, activityOrderDetailsTvReturnGoods, activityOrderDetailsTvEvaluateGoods, activityOrderDetailsTvDeliveryAddressHint, activityOrderDetailsTvCoupon, activityOrderDetailsTvGoodsDeposit, activityOrderDetailsTvCreditLine,
                activityOrderDetailsTvRelet, activityOrderDetailsTvQueryOriginOrder);
    }

    @Override
    public void showCancelRefund() {
        ToastUtils.showShort("已取消退款!");
        // Two "order_refresh" events are posted, one with -1 and one with 7. The order is then
        // fetched again so this page reflects the change.
        RxBus.get().post("order_refresh", new Event(-1));
        RxBus.get().post("order_refresh", new Event(7));
        mPresenter.getOrderInfo(orderId);

    }

    @Override
    public void showCancelOrder() {
        ToastUtils.showShort("订单取消成功!");
        RxBus.get().post("order_refresh", new Event(-1));
        // Same pattern as showCancelRefund, with event codes -1 and 0.
        RxBus.get().post("order_refresh", new Event(0));
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public void showConfirmGoods() {
        ToastUtils.showShort("确认收货!");
        RxBus.get().post("order_refresh", new Event(-1));
        // Same pattern, with event codes -1 and 2.
        RxBus.get().post("order_refresh", new Event(2));
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public void showPaySuccess() {
        // No toast here; it posts the same codes as a cancel, -1 and 0, and then reloads.
        RxBus.get().post("order_refresh", new Event(-1));
        RxBus.get().post("order_refresh", new Event(0));
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public void showOrderReletActivity() {
        // Uses the parent order when there is one. With pid 9 it opens relet for "9"; with pid 0
        // and id 15 it opens relet for "15".
        OrderReletActivity.startActivity(this, String.valueOf(orderInfoModel.getPid() == 0 ? orderInfoModel.getId() : orderInfoModel.getPid()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when no id came in, so nothing is fetched for a null or empty id.
        if (!TextUtils.isEmpty(orderId)) {
            mPresenter.getOrderInfo(orderId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row item is cast to the model's GoodsInfoBean, and only clicks on the refund view
        // are handled.
        OrderInfoModel.GoodsInfoBean goodsInfoBean = (OrderInfoModel.GoodsInfoBean) adapter.getItem(position);
        if (view.getId() == R.id.tv_refund) {
            // An is_refund of 0 opens the refund application. A 1 asks the presenter to confirm
            // cancelling, with the order, goods, config and order-goods ids. Values 2 to 4 open
            // the refund details, and any other value does nothing.
            switch (goodsInfoBean.getIs_refund()) {
                case 0:
                    /*
                     * 去退款
                     * */
                    ApplyRefundActivity.startActivity(this, ApplyRefundActivity.class, goodsInfoBean);
                    break;
                case 1:
                    /*
                     * 取消退款
                     * */
                    mPresenter.cancelRefundDialog(this, orderId, goodsInfoBean.getGoods_id(), goodsInfoBean.getConfig_id(), goodsInfoBean.getOrder_goods_id());
                    break;
                case 2:
                    RefundInfoActivity.startActivity(this, RefundInfoActivity.class, goodsInfoBean);
                    break;
                case 3:
                    RefundInfoActivity.startActivity(this, RefundInfoActivity.class, goodsInfoBean);
                    break;
                case 4:
                    RefundInfoActivity.startActivity(this, RefundInfoActivity.class, goodsInfoBean);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Used both for normal opens and for the parent-order link; the id travels as the "order_id"
     * extra.
     */
    public static void startActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

}
