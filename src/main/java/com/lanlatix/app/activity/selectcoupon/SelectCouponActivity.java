/*
 * Shows the coupons a user can apply to a rent total and sends the chosen coupon's id back over
 * RxBus. A caller starts it through startActivity with the currently chosen coupon id and the
 * total rent string. initData reads both extras, builds the adapter with that id so the matching
 * row shows as checked, and asks the presenter to load the list for that total. The presenter
 * answers through showCouponList or showErrorMessage. A tap on a usable coupon posts an Event
 * under the "select_coupon_id" tag and closes the screen; a tap on an unusable one only shows a
 * toast.
 */
package com.lanlatix.app.activity.selectcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.CouponModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.List;
import java.util.Objects;

/**
 * 选择优惠券
 */
public class SelectCouponActivity extends BaseActivity<SelectCouponPresenter> implements SelectCouponConstract.View, BaseQuickAdapter.OnItemClickListener {

    private SelectCouponAdapter selectCouponAdapter;

    @BindView(R.id.activity_select_coupon_rx)
    RecyclerView activitySelectCouponRx;

    /**
     * Stays 0 when the intent has no "coupon_id" extra, so no row is checked unless a coupon's id
     * is itself 0.
     */
    private int couponId = 0;

    /**
     * The extra keys must match the ones initData reads: "coupon_id" as an int and "total_rent" as
     * a String.
     */
    public static void startActivity(Context context, Class<SelectCouponActivity> activity, int couponId, String totalRent) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("coupon_id", couponId);
        intent.putExtra("total_rent", totalRent);
        context.startActivity(intent);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("可用优惠券").setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }

    @Override
    protected SelectCouponPresenter createPresenter() throws RuntimeException {
        return (SelectCouponPresenter) new SelectCouponPresenter(this).bulider(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {

        mPresenter.onSubscibe();

        couponId = getIntent().getIntExtra("coupon_id", 0);

        // The previously chosen id goes into the adapter, which compares it with each item's id to
        // set the check mark.
        selectCouponAdapter = new SelectCouponAdapter(R.layout.item_coupon, this, couponId);

        activitySelectCouponRx.setLayoutManager(new LinearLayoutManager(this));

        activitySelectCouponRx.setAdapter(selectCouponAdapter);

        // Runs only after the adapter is attached, because the presenter's success path calls
        // showCouponList, which writes into selectCouponAdapter.
        mPresenter.getUserUseCouponList(getIntent().getStringExtra("total_rent"));

    }

    @Override
    protected void addListener() throws RuntimeException {
        // Needs selectCouponAdapter to exist already, so this depends on initData having run
        // before addListener.
        selectCouponAdapter.setOnItemClickListener(this);
    }


    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_select_coupon;
    }

    @Override
    public void setPresenter(SelectCouponConstract.Presenter presenter) {
        mPresenter = (SelectCouponPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showCouponList(List<CouponModel> couponList) {
        // Replaces the adapter's whole data set, so a second load shows only the new list.
        selectCouponAdapter.setNewData(couponList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes the adapter's current data, which is the list last passed to
        // showCouponList.
        CouponModel couponModel = (CouponModel) adapter.getItem(position);

        if (couponModel.isIs_useable()) {

            //产生事件
            Event event = new Event();
            // arg1 carries the coupon id; whoever listens on the "select_coupon_id" tag reads the
            // choice from it.
            event.arg1 = Objects.requireNonNull(couponModel).getId();

            // The event is posted before finish so the listener gets the id while this screen is
            // still closing.
            RxBus.get().post("select_coupon_id", event);
            finish();

        } else {
            ToastUtils.showShort("该优惠券不满使用范围！");
        }
    }
}
