/*
 * Reuses the shared coupon row for the selection screen. convert lets CouponAdapter fill the row
 * first, then shows the check mark and hides the use label. It checks only the row whose id equals
 * the id given at construction. It picks the left background from the item's usable flag.
 */
package com.lanlatix.app.activity.selectcoupon;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.CouponAdapter;
import com.lanlatix.app.model.CouponModel;

//选择优惠券

class SelectCouponAdapter extends CouponAdapter {

    /**
     * Id of the coupon chosen before this screen opened; every row's id is compared with it.
     */
    private int couponId;
    private Context context;

    SelectCouponAdapter(int layoutResId, Context context, int couponId) {
        super(layoutResId, context);
        this.couponId = couponId;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModel item) {
        // Runs first so the visibility, check and background set below replace whatever the base
        // binding puts on those views.
        super.convert(helper, item);

        AppCompatCheckedTextView selectCoupon = helper.getView(R.id.item_coupon_ckecked);

        TextView tv_use = helper.getView(R.id.item_coupon_tv_use);
        RelativeLayout layoutLeft = helper.getView(R.id.item_coupon_rel_left);
        selectCoupon.setVisibility(View.VISIBLE);
        tv_use.setVisibility(View.GONE);

        // Example: built with couponId 12, only the row with id 12 is checked. The explicit else
        // clears the mark on recycled rows that were checked before.
        if (couponId == item.getId()) {
            selectCoupon.setChecked(true);
        } else {
            selectCoupon.setChecked(false);
        }

        // Usable items get img_unused_coupon and others img_use_coupon; both branches set a
        // background so recycled rows never keep an old one.
        if (item.isIs_useable()) {
            layoutLeft.setBackground(context.getResources().getDrawable(R.drawable.img_unused_coupon));
        } else {
            layoutLeft.setBackground(context.getResources().getDrawable(R.drawable.img_use_coupon));
        }
    }

}
