/*
 * Connects CouponActivity's tab layout and pager fields to the views with matching ids, and clears
 * them again on unbind.
 */
package com.lanlatix.app.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CustomTabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, so a
    // layout without these ids fails when binding.
    target.activityCouponTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_coupon_tabLayout, "field 'activityCouponTabLayout'", CustomTabLayout.class);
    target.activityCouponVp = Utils.findRequiredViewAsType(source, R.id.activity_coupon_vp, "field 'activityCouponVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCouponTabLayout = null;
    target.activityCouponVp = null;
  }
}
