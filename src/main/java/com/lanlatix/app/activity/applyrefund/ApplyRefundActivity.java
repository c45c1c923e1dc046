/*
 * Shows the refund request screen for one goods item and sends the request. A caller launches it
 * through startActivity with the item under the "refund_goods_info" extra, and initData reads the
 * item back to show its amount. Tapping the cause field makes the presenter open a reason dialog,
 * and the chosen text comes back through showRefundCause into causes. Confirm passes causes and
 * the item's ids to the presenter. On success the screen notifies order refresh listeners and
 * closes. initData calls mPresenter.onSubscibe first because that fills the reason list the dialog
 * shows.
 */
package com.lanlatix.app.activity.applyrefund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.OrderInfoModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.FormatUtil;
import com.lanlatix.app.utils.TitleBuilder;
import com.nevermore.oceans.widget.EnterLayout;

/**
 * 类介绍：申请退款
 *
 */
public class ApplyRefundActivity extends BaseActivity<ApplyRefundPresenter> implements ApplyRefundConstract.View {

    /**
     * Read-only display of the amount to refund, filled once in initData.
     */
    @BindView(R.id.activity_apply_refund_el_apply_refund_amount)
    EnterLayout activityApplyRefundElApplyRefundAmount;
    /**
     * Tapping this field opens the reason dialog; its content is replaced by whatever reason is
     * picked.
     */
    @BindView(R.id.activity_apply_refund_el_apply_refund_cause)
    EnterLayout activityApplyRefundElApplyRefundCause;
    @BindView(R.id.activity_apply_refund_tv_confirm)
    TextView activityApplyRefundTvConfirm;

    /**
     * Set only in initData from the launching intent; both initData and the confirm click
     * dereference it, so the launching intent must carry the extra.
     */
    private OrderInfoModel.GoodsInfoBean goodsInfoBean;
    /**
     * Null until a reason is chosen in the dialog; applyRefund in the presenter checks it and
     * shows a prompt instead of sending when it is empty.
     */
    private String causes;

    /**
     * @param context 上下文
     * @param cls     页面
     */
    public static void startActivity(Context context, Class<ApplyRefundActivity> cls, OrderInfoModel.GoodsInfoBean goodsInfoBean) {
        // The extra key must match the one initData reads, and the item is read back with
        // getSerializableExtra, so it travels as a Serializable.
        Intent intent = new Intent(context, cls);
        intent.putExtra("refund_goods_info", goodsInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("申请退款")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected ApplyRefundPresenter createPresenter() throws RuntimeException {
        return (ApplyRefundPresenter) new ApplyRefundPresenter(this)
                .bulider(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Runs before any click listener is attached, so the reason list is populated before the
        // dialog can open.
        mPresenter.onSubscibe();
        goodsInfoBean = (OrderInfoModel.GoodsInfoBean) getIntent().getSerializableExtra("refund_goods_info");
        // The same raw amount string is later sent unchanged to applyRefund; only this display
        // copy is formatted.
        activityApplyRefundElApplyRefundAmount.setContent(FormatUtil.format2Decimal(goodsInfoBean.getAmount()));
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Both clickable views go through onClickDoubleListener, which tells them apart by view
        // id.
        activityApplyRefundTvConfirm.setOnClickListener(this::onClickDoubleListener);
        activityApplyRefundElApplyRefundCause.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_apply_refund_el_apply_refund_cause:
                //退款原因弹框
                mPresenter.refundCauseDialog(this);
                break;
            // causes holds the last reason delivered by showRefundCause, so confirming before
            // choosing one reaches the presenter as null.
            case R.id.activity_apply_refund_tv_confirm:
                //申请退款
                mPresenter.applyRefund(causes, goodsInfoBean.getOrder_id(), goodsInfoBean.getOrder_goods_id(), goodsInfoBean.getGoods_id(), goodsInfoBean.getAmount(), goodsInfoBean.getConfig_id());
                break;
        }
    }

    @Override
    public void setPresenter(ApplyRefundConstract.Presenter presenter) {
        mPresenter = (ApplyRefundPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String erroMessge) {
        ToastUtils.showShort(erroMessge);
    }

    @Override
    public void showRefundCause(String causes) {
        // Kept in the field so the confirm click can send the chosen reason, and also shown in the
        // cause field.
        this.causes = causes;
        activityApplyRefundElApplyRefundCause.setContent(causes);
    }

    @Override
    public void showApplyRefund() {
        ToastUtils.showShort("申请退款成功");
        // Posts the order_refresh tag once for each of three Event values before finishing, so
        // subscribers on that tag reload while this screen closes.
        RxBus.get().post("order_refresh", new Event(-1));
        RxBus.get().post("order_refresh", new Event(1));
        RxBus.get().post("order_refresh", new Event(7));
        finish();
    }

    /**
     * No extra teardown is needed here.
     */
    @Override
    protected void onDestroys() throws RuntimeException {

    }
}
