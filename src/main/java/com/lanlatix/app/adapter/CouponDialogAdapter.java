/*
 * Binds CouponModel rows for the coupon popup. Unlike CouponAdapter, it takes its data in the
 * constructor and registers no child click.
 */
package com.lanlatix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.CouponModel;

import java.util.List;

/**
 * The coupons of the popup shown at start: amount, name, the order total it needs and its dates.
 */
public class CouponDialogAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {

    public CouponDialogAdapter(int layoutResId, @Nullable List<CouponModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModel item) {
        // A use_condition of 0 or less reads "无门槛", while 100 reads "满100元可用". The dates are
        // joined with "至" exactly as received.
        helper.setText(R.id.item_coupon_dialog_tv_amount, "￥" + item.getCoupon_amount())
                .setText(R.id.item_coupon_dialog_tv_name, item.getCoupon_name())
                .setText(R.id.item_coupon_dialog_tv_condition, item.getUse_condition() > 0 ? "满" + item.getUse_condition() + "元可用" : "无门槛")
                .setText(R.id.item_coupon_dialog_tv_time, item.getStart_time() + "至" + item.getEnd_time());
    }
}
