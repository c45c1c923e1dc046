/*
 * Fills UseCouponFragment's RecyclerView and SmartRefreshLayout fields from the inflated layout
 * and clears them on unbind. The fragment's null checks on its refresh layout rely on that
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

public class UseCouponFragment_ViewBinding implements Unbinder {
  private UseCouponFragment target;

  @UiThread
  public UseCouponFragment_ViewBinding(UseCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch is reported at bind time.
    target.fragmentUseCouponRx = Utils.findRequiredViewAsType(source, R.id.fragment_use_coupon_rx, "field 'fragmentUseCouponRx'", RecyclerView.class);
    target.fragmentUseCouponSmart = Utils.findRequiredViewAsType(source, R.id.fragment_use_coupon_smart, "field 'fragmentUseCouponSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponFragment target = this.target;
    // A repeated unbind throws. The target reference is released before the view fields are
    // nulled, so the binding holds nothing afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentUseCouponRx = null;
    target.fragmentUseCouponSmart = null;
  }
}
