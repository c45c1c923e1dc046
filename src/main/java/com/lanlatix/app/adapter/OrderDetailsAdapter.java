/*
 * Binds the goods rows of one order, showing image, name, daily price, configuration, quantity,
 * deposit and deposit reduction. Two adapter-wide values, the order status and the first-order
 * flag, come from setOrderStatus and decide whether the refund control and the struck-through
 * original price appear. Both values start at 0, so every row hides those extras until
 * setOrderStatus is called.
 */
package com.lanlatix.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.OrderInfoModel;
import com.lanlatix.app.utils.FormatUtil;
import com.lanlatix.app.utils.OrderStatusHelp;
import com.nevermore.oceans.uits.ImageLoader;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderInfoModel.GoodsInfoBean, BaseViewHolder> {
    private Context context;
    private int orderStatus;
    private int firstOrder;

    public OrderDetailsAdapter(Context context) {
        super(R.layout.item_order_goods_layout);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderInfoModel.GoodsInfoBean item) {
        ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_pic), item.getCover_image());
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_price, FormatUtil.format2Decimal(item.getGoods_price()) + "/天")
                .setText(R.id.tv_config_name, item.getConfig_name())
                .setText(R.id.tv_goods_num, "×" + item.getGoods_num())
                .setText(R.id.tv_deposit, "押金：" + FormatUtil.format2Decimal(item.getDeposit()))
                .setText(R.id.tv_deposit_reduction, "减免：" + FormatUtil.format2Decimal(item.getDeposit_reduction()));
        // The per-goods status text is computed from that item's refund flag together with the
        // shared order status.
        TextView mTvOrderStatus = helper.getView(R.id.tv_order_status);
        mTvOrderStatus.setVisibility(View.VISIBLE);
        mTvOrderStatus.setText(OrderStatusHelp.getOrderGoodsStatus(item.getIs_refund(), orderStatus));
        TextView mTvRefund = helper.getView(R.id.tv_refund);
        // The refund control appears only when the order status equals 1, and its label comes from
        // the item's refund flag.
        if (1 == orderStatus) {
            mTvRefund.setVisibility(View.VISIBLE);
            mTvRefund.setText(OrderStatusHelp.getGoodsIsRefundStatus(String.valueOf(item.getIs_refund())));
        } else {
            mTvRefund.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_refund);

        TextView mTvOriginPrice = helper.getView(R.id.item_order_goods_tv_origin_price);
        // setFlags replaces all paint flags with strike-through alone, which drops anti-aliasing,
        // so the next line turns anti-aliasing back on.
        if (1 == firstOrder) {
            mTvOriginPrice.setVisibility(View.VISIBLE);
            mTvOriginPrice.setText(FormatUtil.format2Decimal(item.getOrigin_goods_price()) + "/天");
            mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvOriginPrice.getPaint().setAntiAlias(true);
        } else {
            mTvOriginPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the two values without notifying, so call it before supplying data or refresh the
     * adapter afterwards for rows to show the change.
     */
    public void setOrderStatus(int order_status, int first_order) {
        orderStatus = order_status;
        firstOrder = first_order;
    }
}
