/*
 * Shows a read-only refund detail screen for one goods item taken from an order. startActivity
 * packs the item into the Intent, and initData unpacks it and fills every bound view in one pass:
 * a status label chosen from the refund code, two-decimal money values, the cover image, name,
 * per-day price, configuration, quantity, deposit and deposit reduction. The presenter is created
 * through the base class but does no work for this screen. Errors are shown as short toasts.
 */
package com.lanlatix.app.activity.refundinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.OrderInfoModel;
import com.lanlatix.app.utils.FormatUtil;
import com.lanlatix.app.utils.TitleBuilder;
import com.nevermore.oceans.uits.ImageLoader;
import com.nevermore.oceans.widget.EnterLayout;

public class RefundInfoActivity extends BaseActivity<RefundInfoPresenter>
        implements RefundInfoConstract.View {

    @BindView(R.id.activity_refund_info_el_is_refund)
    EnterLayout activityRefundInfoElIsRefund;
    @BindView(R.id.activity_refund_info_el_apply_refund_amount)
    EnterLayout activityRefundInfoElApplyRefundAmount;
    @BindView(R.id.activity_refund_info_el_apply_refund_cause)
    EnterLayout activityRefundInfoElApplyRefundCause;
    @BindView(R.id.activity_refund_info_img_pic)
    ImageView activityRefundInfoImgPic;
    @BindView(R.id.activity_refund_info_tv_goods_name)
    TextView activityRefundInfoTvGoodsName;
    @BindView(R.id.activity_refund_info_tv_price)
    TextView activityRefundInfoTvPrice;
    @BindView(R.id.activity_refund_info_tv_config_name)
    TextView activityRefundInfoTvConfigName;
    @BindView(R.id.activity_refund_info_tv_goods_num)
    TextView activityRefundInfoTvGoodsNum;
    @BindView(R.id.activity_refund_info_tv_deposit)
    TextView activityRefundInfoTvDeposit;
    @BindView(R.id.activity_refund_info_tv_deposit_reduction)
    TextView activityRefundInfoTvDepositReduction;

    /**
     * Entry point for this screen; the extra key must match the one initData reads, and the item
     * is read back with getSerializableExtra, so it travels as a Serializable.
     */
    public static void startActivity(Context context,Class<RefundInfoActivity> clz,OrderInfoModel.GoodsInfoBean goods_info){
        Intent intent=new Intent(context,clz);
        intent.putExtra("refund_goods_info",goods_info);
        context.startActivity(intent);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("退款详情").setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    /**
     * Left empty because addListener below attaches no click listeners for this screen's own
     * views.
     */
    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {

    }


    @Override
    protected RefundInfoPresenter createPresenter() throws RuntimeException {
        // Builds the presenter from this view; the result is cast back to the concrete presenter
        // type that BaseActivity is parameterised with.
        return (RefundInfoPresenter) new RefundInfoPresenter(this).bulider(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Precondition: the screen must be opened through startActivity; without the extra,
        // goods_info is null and the switch below throws a NullPointerException.
        OrderInfoModel.GoodsInfoBean goods_info= (OrderInfoModel.GoodsInfoBean) getIntent().getSerializableExtra("refund_goods_info");

        // Maps refund codes 1 to 4 to fixed status labels; any other value matches no case and
        // leaves the status row's content unchanged.
        switch (goods_info.getIs_refund()){
            case 1:
                activityRefundInfoElIsRefund.setContent("退款中");
                break;
            case 2:
                activityRefundInfoElIsRefund.setContent("已退款");
                break;
            case 3:
                activityRefundInfoElIsRefund.setContent("拒绝退款");
                break;
            case 4:
                activityRefundInfoElIsRefund.setContent("取消退款");
                break;
        }
        // All money fields go through FormatUtil.format2Decimal so they show with two decimals.
        activityRefundInfoElApplyRefundAmount.setContent(FormatUtil.format2Decimal(goods_info.getApply_refund_amount()));
        activityRefundInfoElApplyRefundCause.setContent(goods_info.getApply_refund_reason());
        ImageLoader.loadImage(activityRefundInfoImgPic,goods_info.getCover_image());
        activityRefundInfoTvGoodsName.setText(goods_info.getGoods_name());
        // The price gets a per-day suffix, so a formatted price of 12.50 shows as "12.50/天".
        activityRefundInfoTvPrice.setText(FormatUtil.format2Decimal(goods_info.getGoods_price())+"/天");
        activityRefundInfoTvConfigName.setText(goods_info.getConfig_name());
        // Quantity is prefixed with a multiplication sign, for example 3 becomes "×3".
        activityRefundInfoTvGoodsNum.setText("×"+goods_info.getGoods_num());
        // Deposit and reduction are prefixed with their Chinese labels before the formatted
        // amount.
        activityRefundInfoTvDeposit.setText("押金："+FormatUtil.format2Decimal(goods_info.getDeposit()));
        activityRefundInfoTvDepositReduction.setText("减免："+FormatUtil.format2Decimal(goods_info.getDeposit_reduction()));


    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_refund_info;
    }

    @Override
    protected void addListener() throws RuntimeException {

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(RefundInfoConstract.Presenter presenter) {
        // The cast narrows the contract type to the concrete presenter held in mPresenter; passing
        // a presenter of any other class fails with ClassCastException.
        mPresenter = (RefundInfoPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        // Server and presenter errors reach the user only as a short toast.
        ToastUtils.showShort(message);
    }


}
