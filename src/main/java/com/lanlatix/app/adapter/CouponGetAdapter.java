/*
 * Shows coupons the user can take and remembers by id which ones were taken while this adapter
 * lives. The take button's text and selected state therefore survive rebinding and row recycling.
 */
package com.lanlatix.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.CouponModel;

import java.util.HashSet;
import java.util.Set;

/**
 * Coupons offered to take: amount, name, the order total it needs; the take button is a child
 * click and reads "已领取" once setIsGet marked the coupon taken.
 */
public class CouponGetAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {

    /**
     * Ids are only ever added. A new data set keeps the old marks, and an id shared by two coupons
     * marks both.
     */
    private final Set<Integer> gotIds = new HashSet<>();

    public CouponGetAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModel item) {
        // The set is checked on every bind, so a recycled row takes the state of the coupon it now
        // shows.
        boolean got = gotIds.contains(item.getId());
        helper.setText(R.id.item_coupon_get_tv_amount, "￥" + item.getCoupon_amount())
                .setText(R.id.item_coupon_get_tv_name, item.getCoupon_name())
                .setText(R.id.item_coupon_get_tv_condition, item.getUse_condition() > 0 ? "满" + item.getUse_condition() + "元可用" : "无门槛")
                .setText(R.id.item_coupon_get_tv_click, got ? "已领取" : "立即领取")
                .addOnClickListener(R.id.item_coupon_get_tv_click);
        // The selected state is set on every bind, both true and false, so no row keeps another
        // coupon's state.
        helper.getView(R.id.item_coupon_get_tv_click).setSelected(got);
    }

    public void setIsGet(CouponModel couponModel) {
        gotIds.add(couponModel.getId());
        // Rebinds every row, not only the taken one.
        notifyDataSetChanged();
    }
}
