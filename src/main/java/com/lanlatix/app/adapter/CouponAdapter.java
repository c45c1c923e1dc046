package com.lanlatix.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.CouponModel;

/**
 * One coupon per row: amount, name, the order total it needs and its dates; the "use" label is a
 * child click.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {

    public CouponAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModel item) {
        // A use condition above zero reads 满N元可用, e.g. 100 gives 满100元可用; zero or less reads 无门槛.
        // The two dates are joined with 至. The use label's clicks go to the child click listener.
        helper.setText(R.id.item_coupon_tv_amount, "￥" + item.getCoupon_amount())
                .setText(R.id.item_coupon_tv_name, item.getCoupon_name())
                .setText(R.id.item_coupon_tv_condition, item.getUse_condition() > 0 ? "满" + item.getUse_condition() + "元可用" : "无门槛")
                .setText(R.id.item_coupon_tv_time, item.getStart_time() + "至" + item.getEnd_time())
                .addOnClickListener(R.id.item_coupon_tv_use);
    }
}
