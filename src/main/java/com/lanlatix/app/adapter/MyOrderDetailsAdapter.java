/*
 * Lists the goods of an order with image, name, per-day price, configuration, quantity, deposit
 * and deposit reduction, each amount formatted to two decimals. Two switches set from outside
 * control extra views. setType with "details", plus an order_status of 1, 2 or 3, shows each
 * goods' refund status. setFirstOrder(1) shows a struck-through original price. The refund text is
 * registered as a child click target for the host.
 */
package com.lanlatix.app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.GoodsInfoBean;
import com.lanlatix.app.utils.FormatUtil;
import com.lanlatix.app.utils.OrderStatusHelp;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * 物品隶属订单
 */
public class MyOrderDetailsAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {

    public MyOrderDetailsAdapter() {
        super(R.layout.item_order_goods_layout);
    }

    /**
     * Starts as an empty string so the equals check in convert works before setType is called.
     */
    private String details = "";
    /**
     * Callers assign this directly; an empty or null value skips the refund-status logic entirely.
     */
    public String order_status;
    /**
     * Defaults to 0, which keeps the original price hidden until setFirstOrder(1) is called.
     */
    private int firstOrder;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsInfoBean goodsInfoBean) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_pic);
        ImageLoader.loadImage(imageView, goodsInfoBean.getCover_image());
        baseViewHolder.setText(R.id.tv_goods_name, goodsInfoBean.getGoods_name());
        baseViewHolder.setText(R.id.tv_price, FormatUtil.format2Decimal(goodsInfoBean.getPrice()) + "/天");
        baseViewHolder.setText(R.id.tv_config_name, goodsInfoBean.getConfig_name());
        baseViewHolder.setText(R.id.tv_goods_num, "×" + goodsInfoBean.getGoods_num());
        baseViewHolder.setText(R.id.tv_deposit, "押金：" + FormatUtil.format2Decimal(goodsInfoBean.getDeposit()));
        baseViewHolder.setText(R.id.tv_deposit_reduction, "减免：" + FormatUtil.format2Decimal(goodsInfoBean.getDeposit_reduction()));
        TextView tv_refund = baseViewHolder.getView(R.id.tv_refund);
        if (!TextUtils.isEmpty(order_status)) {
            if (details.equals("details")) {
                if (order_status.equals("1") || order_status.equals("2") || order_status.equals("3")) {
                    tv_refund.setVisibility(View.VISIBLE);
                    tv_refund.setText(OrderStatusHelp.getGoodsIsRefundStatus(goodsInfoBean.getIs_refund()));
                } else {
                    tv_refund.setVisibility(View.GONE);
                }
            }
        }
        final TextView originPriceTextView = baseViewHolder.getView(R.id.item_order_goods_tv_origin_price);

        if (1 == firstOrder) {
            originPriceTextView.setVisibility(View.VISIBLE);
            originPriceTextView.setText(FormatUtil.format2Decimal(goodsInfoBean.getOrigin_goods_price()) + "/天");
            // setFlags replaces all paint flags with the strike-through flag, so anti-aliasing has
            // to be switched back on in the next line.
            originPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originPriceTextView.getPaint().setAntiAlias(true);
        } else {
            originPriceTextView.setVisibility(View.GONE);
        }
        baseViewHolder.addOnClickListener(R.id.tv_refund);
    }

    //传入"details"时显示退款状态
    public void setType(String details) {

        // Only rows bound after this call are affected, since it triggers no refresh.
        this.details = details;
    }

    //订单原价标识：为1时显示划线原价
    public void setFirstOrder(int firstOrder) {
        this.firstOrder = firstOrder;
    }
}
