/*
 * Connects RefundFragment's list and refresh-layout fields to views found by id in the inflated
 * layout, and nulls them again on unbind. unbind can be called only once.
 */
package com.lanlatix.app.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  @UiThread
  public RefundFragment_ViewBinding(RefundFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or has the wrong type. The quoted field name is used in that
    // error.
    target.fragmentOrderRv = Utils.findRequiredViewAsType(source, R.id.fragment_order_rv, "field 'fragmentOrderRv'", RecyclerView.class);
    target.fragmentOrderSmart = Utils.findRequiredViewAsType(source, R.id.fragment_order_smart, "field 'fragmentOrderSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundFragment target = this.target;
    // Fails on a repeated unbind, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's callbacks see null views, which is why they check
    // fragmentOrderSmart first.
    target.fragmentOrderRv = null;
    target.fragmentOrderSmart = null;
  }
}
