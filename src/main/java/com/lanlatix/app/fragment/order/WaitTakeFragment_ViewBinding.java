/*
 * Connects the fragment's list and refresh-layout fields to the views with those ids under the
 * given root, and later releases them. The constructor throws if either view is missing or has
 * another type, and unbind sets both fields to null.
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

public class WaitTakeFragment_ViewBinding implements Unbinder {
  private WaitTakeFragment target;

  @UiThread
  public WaitTakeFragment_ViewBinding(WaitTakeFragment target, View source) {
    this.target = target;

    target.fragmentOrderRv = Utils.findRequiredViewAsType(source, R.id.fragment_order_rv, "field 'fragmentOrderRv'", RecyclerView.class);
    target.fragmentOrderSmart = Utils.findRequiredViewAsType(source, R.id.fragment_order_smart, "field 'fragmentOrderSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitTakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the check above instead of running
    // again.
    this.target = null;

    target.fragmentOrderRv = null;
    target.fragmentOrderSmart = null;
  }
}
