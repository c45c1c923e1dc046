/*
 * Looks up the single RecyclerView of SelectCouponActivity by id, stores it in the activity's
 * field, and clears it on unbind. The one-argument constructor searches the activity's decor view.
 * unbind works only once: it nulls target, so a second call throws IllegalStateException.
 */
package com.lanlatix.app.activity.selectcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target, View source) {
    this.target = target;

    // Fails if the id is missing from the layout or is not a RecyclerView; the quoted field name
    // is used in that error message.
    target.activitySelectCouponRx = Utils.findRequiredViewAsType(source, R.id.activity_select_coupon_rx, "field 'activitySelectCouponRx'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySelectCouponRx = null;
  }
}
