/*
 * Fills UnusedCouponFragment's RecyclerView and SmartRefreshLayout fields from the inflated layout
 * and nulls them on unbind. The fragment's own null checks on the refresh layout depend on that
 * clearing.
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

public class UnusedCouponFragment_ViewBinding implements Unbinder {
  private UnusedCouponFragment target;

  @UiThread
  public UnusedCouponFragment_ViewBinding(UnusedCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view found has another
    // type, so a mismatched layout fails at bind time.
    target.fragmentUnusedCouponRx = Utils.findRequiredViewAsType(source, R.id.fragment_unused_coupon_rx, "field 'fragmentUnusedCouponRx'", RecyclerView.class);
    target.fragmentUnusedCouponSmart = Utils.findRequiredViewAsType(source, R.id.fragment_unused_coupon_smart, "field 'fragmentUnusedCouponSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedCouponFragment target = this.target;
    // Unbinding twice throws. The target reference is cleared before its fields, so this binding
    // keeps no reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentUnusedCouponRx = null;
    target.fragmentUnusedCouponSmart = null;
  }
}
