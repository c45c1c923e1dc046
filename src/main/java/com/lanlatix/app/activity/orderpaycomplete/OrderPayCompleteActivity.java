/*
 * Shows the payment-complete screen after an order is paid. It reads the order id, the paid amount
 * and the payment method from the launching intent, then asks the presenter for the order's
 * claimable coupons and a paged list of recommended goods. The presenter answers through the View
 * callbacks, which fill a vertical coupon list and a two-column goods grid. Load-more on the
 * refresh layout asks for the next page and appends it, while errors come back through
 * showErrorMessage, which toasts and stops any spinner. The back button returns home and the
 * view-order button opens details for the same order id.
 */
package com.lanlatix.app.activity.orderpaycomplete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.activity.orderdetails.OrderDetailsActivity;
import com.lanlatix.app.adapter.CouponGetAdapter;
import com.lanlatix.app.adapter.GoodsTypeAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.CouponModel;
import com.lanlatix.app.model.GoodListBean;
import com.lanlatix.app.utils.ActivityTaskManager;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.Objects;

/**
 * Acts as its own listener for load-more, goods item clicks and coupon child clicks; addListener
 * dereferences the adapters created in initData, so it depends on initData having run first.
 */
public class OrderPayCompleteActivity extends BaseActivity<OrderPayCompletePresenter> implements OrderPayCompleteConstract.View, OnLoadmoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.activity_order_pay_complete_tv_amount)
    TextView activityOrderPayCompleteTvAmount;
    @BindView(R.id.activity_order_pay_complete_tv_paymethod)
    TextView activityOrderPayCompleteTvPaymethod;
    @BindView(R.id.activity_order_pay_complete_tv_back)
    TextView activityOrderPayCompleteTvBack;
    @BindView(R.id.activity_order_pay_complete_tv_query)
    TextView activityOrderPayCompleteTvQuery;
    @BindView(R.id.activity_order_pay_complete_rv_coupon)
    RecyclerView activityOrderPayCompleteRvCoupon;
    @BindView(R.id.activity_order_pay_complete_rv_goods)
    RecyclerView activityOrderPayCompleteRvGoods;
    @BindView(R.id.activity_order_pay_complete_smart)
    SmartRefreshLayout activityOrderPayCompleteSmart;
    /**
     * Order id taken from the intent; it is reused by the view-order button and by every goods
     * page request.
     */
    private String orderId;
    private CouponGetAdapter couponAdapter;
    private GoodsTypeAdapter goodsTypeAdapter;
    /**
     * Page number for the recommended goods; starts at 1 for the first load and goes up once per
     * load-more, back again when that load-more fails.
     */
    private int page = 1;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("完成订单")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setleftRelativeLayoutListener(view -> finish());
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_order_pay_complete;
    }

    @Override
    protected OrderPayCompletePresenter createPresenter() throws RuntimeException {
        return (OrderPayCompletePresenter) new OrderPayCompletePresenter(this)
                .bulider(this);
    }

    /**
     * Launches this screen; the three extra keys are the ones initData reads back, and payMethod
     * should be 1, 2 or 3 to match a label there.
     */
    public static void startActivity(Context context, Class<OrderPayCompleteActivity> taskActivityClass, String orderId,int payMethod, String amount) {
        Intent intent = new Intent(context, taskActivityClass);
        intent.putExtra("order_id",orderId);
        intent.putExtra("pay_method",payMethod);
        intent.putExtra("amount",amount);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        setSwipeBackEnable(false);
        // The presenter's onSubscibe has an empty body, so this call starts no request by itself.
        mPresenter.onSubscibe();
        orderId=getIntent().getStringExtra("order_id");
        String amount = getIntent().getStringExtra("amount");
        // A missing extra gives 0, which matches no case below and leaves the method label as the
        // layout set it.
        int pay_method = getIntent().getIntExtra("pay_method",0);
        activityOrderPayCompleteTvAmount.setText(amount);
        switch (pay_method) {
            case 1 :
                activityOrderPayCompleteTvPaymethod.setText("钱包余额支付");
                break;
            case 2 :
                activityOrderPayCompleteTvPaymethod.setText("支付宝支付");
                break;
            case 3 :
                activityOrderPayCompleteTvPaymethod.setText("微信支付");
                break;
        }
        activityOrderPayCompleteRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponGetAdapter(R.layout.item_coupon_get,this);
        activityOrderPayCompleteRvCoupon.setAdapter(couponAdapter);
        activityOrderPayCompleteRvGoods.setLayoutManager(new GridLayoutManager(this,2));
        goodsTypeAdapter = new GoodsTypeAdapter();
        activityOrderPayCompleteRvGoods.setAdapter(goodsTypeAdapter);

        // The coupon request and the first goods request start together and finish independently,
        // each filling its own adapter.
        mPresenter.getOrderCompleteCouponList(orderId);
        // page is 1 here and the refresh flag is true, so the result replaces the grid through
        // showRecommentdGoodsList; orderId travels as the presenter's first extra parameter.
        mPresenter.getNetworkListData(page,true,orderId);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityOrderPayCompleteTvBack.setOnClickListener(this::onClickDoubleListener);
        activityOrderPayCompleteTvQuery.setOnClickListener(this::onClickDoubleListener);
        activityOrderPayCompleteSmart.setOnLoadmoreListener(this);
        goodsTypeAdapter.setOnItemClickListener(this);
        couponAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_order_pay_complete_tv_back:             //返回
                // Writes 1 under the key seletor_home in shared preferences before unwinding to
                // the home screen.
                SPUtils.getInstance().put("seletor_home",1);
                ActivityTaskManager.getActivityManager().goBackToHome();
                break;
            case R.id.activity_order_pay_complete_tv_query:            //查看订单
                OrderDetailsActivity.startActivity(OrderPayCompleteActivity.this,orderId);
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(OrderPayCompleteConstract.Presenter presenter) {
        mPresenter = (OrderPayCompletePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
        if (activityOrderPayCompleteSmart.isLoading()) {
            page--;
        }
        activityOrderPayCompleteSmart.finishRefresh();
        activityOrderPayCompleteSmart.finishLoadmore();
    }

    @Override
    public void showCouponModelList(PageBean<CouponModel> model) {
        // Each call replaces the whole coupon list with the page's data.
        couponAdapter.setNewData(model.getData());
    }

    @Override
    public void showRecommentdGoodsList(GoodListBean bean) {
        goodsTypeAdapter.setNewData(bean.getData());
    }

    @Override
    public void showRecommentdGoodsLoadMore(GoodListBean bean) {
        // Stops the load-more spinner before adding items; an error stops it too.
        activityOrderPayCompleteSmart.finishLoadmore();
        goodsTypeAdapter.addData(bean.getData());
    }

    @Override
    public void showGetCoupon(CouponModel couponModel) {
        // setIsGet receives the same model that was tapped, because the presenter passes it back
        // on success.
        couponAdapter.setIsGet(couponModel);
        ToastUtils.showShort("领取成功");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is increased before the request and rolled back if it fails, so a retry asks
        // for the same page.
        page++;
        // false marks this as load-more, so the presenter routes the result to
        // showRecommentdGoodsLoadMore and it is appended.
        mPresenter.getNetworkListData(page, false, orderId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens details for the tapped goods item using its id as a string; requireNonNull throws
        // if the adapter has no item at that position.
        GoodsDetailsActivity.startActivity(this,GoodsDetailsActivity.class,String.valueOf(Objects.requireNonNull((GoodListBean.DataBean) adapter.getItem(position)).getId()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the claim view inside a coupon row sends a request; other child views fall
        // through the switch.
        CouponModel selectionModel= (CouponModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.item_coupon_get_tv_click:
                mPresenter.getCoupon(selectionModel);
                break;
        }
    }
}
