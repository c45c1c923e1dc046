/*
 * Drives the screen for extending an existing rental order. The order id comes in with the
 * launching intent, and the presenter fetches a quote for it. Each quote reply refills the goods
 * list, the period, the rent, the coupon and the total. Picking a new end date or a coupon stores
 * that choice and asks the presenter for a fresh quote with the current order id, relet time and
 * coupon id. The fields couponId and reletTime therefore hold what the next request and the final
 * submit will send. Submitting needs the agreement box ticked and a relet time; it then hands over
 * to the payment screen and closes this one.
 */
package com.lanlatix.app.activity.orderelet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.orderpay.OrderPayActivity;
import com.lanlatix.app.activity.rentdocument.RentDocumentActivity;
import com.lanlatix.app.activity.selectcoupon.SelectCouponActivity;
import com.lanlatix.app.adapter.OrderReletGoodsAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.CreateReletOrderModel;
import com.lanlatix.app.model.OrderReletModel;
import com.lanlatix.app.utils.TimeUtils;
import com.lanlatix.app.utils.TitleBuilder;

//订单续租页面
public class OrderReletActivity extends BaseActivity<OrderReletPresenter> implements OrderReletConstract.View {

    private OrderReletGoodsAdapter orderReletGoodsAdapter;
    private CreateReletOrderModel createReletOrderModel;
    /**
     * The latest quote from the server. It is null until the first reply arrives, and while it is
     * null the coupon and date clicks do nothing.
     */
    private OrderReletModel orderReletModel;
    /**
     * The coupon id sent with each quote and with the submit, as a decimal string. It is null on
     * the first request, then taken from each quote or from the coupon picker.
     */
    private String couponId;
    /**
     * The relet end as epoch seconds in a string, not milliseconds. It is null until the first
     * quote arrives, and submit is refused while it is empty.
     */
    private String reletTime;
    private String orderId;
    @BindView(R.id.activity_order_relet_tv_supplier_name)
    AppCompatCheckedTextView activityOrderReletTvSupplierName;
    @BindView(R.id.activity_order_relet_layout_store)
    LinearLayout activityOrderReletLayoutStore;
    @BindView(R.id.activity_order_relet_recyclerView)
    RecyclerView activityOrderReletRecyclerView;
    @BindView(R.id.activity_order_relet_edt_message)
    EditText activityOrderReletEdtMessage;
    @BindView(R.id.activity_new_submit_layout_message)
    LinearLayout activityNewSubmitLayoutMessage;
    @BindView(R.id.activity_order_relet_cv_goods_info)
    CardView activityOrderReletCvGoodsInfo;
    @BindView(R.id.activity_order_relet_tv_goods_detail_select_time)
    TextView activityOrderReletTvGoodsDetailSelectTime;
    @BindView(R.id.activity_order_relet_tv_time)
    TextView activityOrderReletTvTime;
    @BindView(R.id.activity_order_relet_layout_goods_details_time_select)
    LinearLayout activityOrderReletLayoutGoodsDetailsTimeSelect;
    @BindView(R.id.activity_order_relet_cv_time)
    CardView activityOrderReletCvTime;
    @BindView(R.id.activity_order_relet_tv_coupon)
    TextView activityOrderReletTvCoupon;
    @BindView(R.id.activity_order_relet_rel_coupon)
    RelativeLayout activityOrderReletRelCoupon;
    @BindView(R.id.activity_order_relet_cv_coupon)
    CardView activityOrderReletCvCoupon;
    @BindView(R.id.activity_order_relet_tv_total_rental)
    TextView activityOrderReletTvTotalRental;
    @BindView(R.id.activity_order_relet_cv_rent)
    CardView activityOrderReletCvRent;
    @BindView(R.id.activity_order_relet_tv_total_money)
    TextView activityOrderReletTvTotalMoney;
    @BindView(R.id.activity_order_relet_btn_submit_account)
    TextView activityOrderReletBtnSubmitAccount;
    @BindView(R.id.activity_relet_order_checked)
    AppCompatCheckedTextView activityReletOrderChecked;
    @BindView(R.id.activity_relet_order_layout_document)
    LinearLayout activityReletOrderLayoutDocument;

    /**
     * Launches the screen for one order. The extra key "order_id" must match the one read in
     * initData.
     */
    public static void startActivity (Context context, String id) {
        Intent intent = new Intent(context, OrderReletActivity.class);
        intent.putExtra("order_id", id);
        context.startActivity(intent);
    }

    @Override
    protected TitleBuilder initBuilerTitle () throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("订单续租")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected int getLayout () throws RuntimeException {
        return R.layout.activity_order_relet;
    }

    @Override
    protected OrderReletPresenter createPresenter () throws RuntimeException {
        // The presenter is built with this activity as its view, so its replies come back through
        // the show methods below.
        return (OrderReletPresenter) new OrderReletPresenter(this).bulider(this);
    }

    @Override
    protected void initData (Bundle savedInstanceState) throws RuntimeException {
        // Registers for coupon picks before anything can open the coupon screen, so a picked
        // coupon is not missed.
        mPresenter.onSubscibe();
        orderId = getIntent().getStringExtra("order_id");
        orderReletGoodsAdapter = new OrderReletGoodsAdapter(R.layout.item_order_relet_goods, this);
        activityOrderReletRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityOrderReletRecyclerView.setAdapter(orderReletGoodsAdapter);
        // The first quote goes out with reletTime and couponId still null. Its reply fills both
        // fields in showOrderReletModel.
        mPresenter.getUpdateReletPrice(orderId, reletTime, couponId);
        // The agreement box starts ticked, so a user who leaves it alone can submit straight away.
        activityReletOrderChecked.setChecked(true);
    }

    @Override
    protected void addListener () throws RuntimeException {
        // All five click targets go through the one handler, which tells them apart by view id.
        activityOrderReletRelCoupon.setOnClickListener(this::onClickDoubleListener);
        activityOrderReletLayoutGoodsDetailsTimeSelect.setOnClickListener(this::onClickDoubleListener);
        activityOrderReletBtnSubmitAccount.setOnClickListener(this::onClickDoubleListener);
        activityReletOrderLayoutDocument.setOnClickListener(this::onClickDoubleListener);
        activityReletOrderChecked.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener (View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_order_relet_rel_coupon:
                if (orderReletModel != null) {
                    // 0 stands for no current coupon when the quote carries no coupon info.
                    int id = 0;
                    if (orderReletModel.getCoupon_info() != null) {
                        id = orderReletModel.getCoupon_info().getId();
                    }
                    // The picked coupon comes back as an RxBus "select_coupon_id" event, which the
                    // presenter forwards to showSelectCoupon.
                    SelectCouponActivity.startActivity(this, SelectCouponActivity.class, id, orderReletModel.getTotal_rent());
                }
                break;
            case R.id.activity_order_relet_layout_goods_details_time_select:
                if (orderReletModel != null) {
                    // The presenter opens a date picker based on the quote's end time and calls
                    // showOrderReletPickDate with the choice.
                    mPresenter.setOrderReletPickDate(orderReletModel, this);
                }
                break;
            case R.id.activity_order_relet_btn_submit_account:
                // The agreement is checked before the time, so a user missing both sees only the
                // agreement message.
                if (!activityReletOrderChecked.isChecked()) {
                    ToastUtils.showShort("请阅读并勾选租赁协议！");
                    return;
                }
                if (TextUtils.isEmpty(reletTime)){
                    ToastUtils.showShort("请选择续租时间");
                    return;
                }
                // The note is trimmed, so a note made only of spaces is sent as an empty string.
                mPresenter.submitReletOrder(orderId, reletTime, couponId, activityOrderReletEdtMessage.getText().toString().trim());
                break;
            case R.id.activity_relet_order_checked:
                // The checked text view does not toggle itself on click, so the handler flips its
                // state here.
                if (activityReletOrderChecked.isChecked()) {
                    activityReletOrderChecked.setChecked(false);
                } else {
                    activityReletOrderChecked.setChecked(true);
                }
                break;
            case R.id.activity_relet_order_layout_document:
                RentDocumentActivity.startActivity(this, RentDocumentActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroys () throws RuntimeException {

    }

    @Override
    public void setPresenter (OrderReletConstract.Presenter presenter) {
        // Replaces the presenter made in createPresenter with the one handed in, cast to the
        // concrete class.
        this.mPresenter = (OrderReletPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage (String message) {
        ToastUtils.showShort(message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderReletModel (OrderReletModel model) {
        // Server values overwrite the local coupon and time. The screen and the next submit then
        // follow the latest quote rather than the raw pick.
        this.orderReletModel = model;
        couponId = String.valueOf(orderReletModel.getCoupon_id());
        // timeToStamp gives milliseconds; dividing by 1000 gives the seconds the API takes. For
        // example, 86,400,000 ms becomes "86400".
        reletTime = String.valueOf(TimeUtils.timeToStamp(orderReletModel.getRelet_time()) / 1000);
        orderReletGoodsAdapter.setNewData(orderReletModel.getGoods_info());
        // Shows the extension as running from the current end to the new end.
        activityOrderReletTvGoodsDetailSelectTime.setText(orderReletModel.getEnd_time() + " 至 " + orderReletModel.getRelet_time());
        activityOrderReletTvTime.setText("共" + orderReletModel.getRelet_day() + "天");
        activityOrderReletTvTotalRental.setText("￥ " + orderReletModel.getTotal_rent());
        activityOrderReletTvTotalMoney.setText(String.valueOf(orderReletModel.getTotal_payment()));
        activityOrderReletTvSupplierName.setText(orderReletModel.getOrder_info().getSupplier_address().getName());
        // A quote without coupon info shows the no-coupon label; otherwise the discount is shown
        // as a negative amount.
        activityOrderReletTvCoupon.setText(orderReletModel.getCoupon_info() == null ? "无可用优惠券" : "-￥" + orderReletModel.getCoupon_info().getCoupon_amount());

    }

    @Override
    public void showSelectCoupon (int couponId) {
        // Stores the coupon, then reprices using the reletTime already held.
        this.couponId = String.valueOf(couponId);
        mPresenter.getUpdateReletPrice(orderId, reletTime, String.valueOf(couponId));
    }

    @Override
    public void showOrderReletPickDate (long leaseStartTime) {
        // leaseStartTime already comes from the picker in seconds, so it is stored as is. The
        // quote reply then overwrites it with the server's relet time.
        this.reletTime = String.valueOf(leaseStartTime);
        mPresenter.getUpdateReletPrice(orderId, reletTime, couponId);
    }

    @Override
    public void showCreateReletOrderModel (CreateReletOrderModel model) {
        this.createReletOrderModel = model;
        // Payment takes the amount and the new order id from the created relet order. Finishing
        // keeps back navigation from returning to a form that was already submitted.
        OrderPayActivity.startActivity(this, OrderPayActivity.class, model.getAmount(), model.getId());
        finish();
    }

    @Override
    public void showPayNotification () {
        // A payment notification simply closes this screen.
        finish();
    }
}
