/*
 * Fills the fragment's RecyclerView and SmartRefreshLayout fields from the inflated layout and
 * clears them again on unbind. After unbind, the fragment's null checks on the refresh layout see
 * null and skip the indicator calls.
 */
package com.lanlatix.app.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PastCouponFragment_ViewBinding implements Unbinder {
  private PastCouponFragment target;

  @UiThread
  public PastCouponFragment_ViewBinding(PastCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout mismatch fails here at bind time.
    target.fragmentPastCouponRx = Utils.findRequiredViewAsType(source, R.id.fragment_past_coupon_rx, "field 'fragmentPastCouponRx'", RecyclerView.class);
    target.fragmentPastCouponSmart = Utils.findRequiredViewAsType(source, R.id.fragment_past_coupon_smart, "field 'fragmentPastCouponSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastCouponFragment target = this.target;
    // A second unbind is an error. The target reference is dropped before its fields are nulled,
    // so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentPastCouponRx = null;
    target.fragmentPastCouponSmart = null;
  }
}
