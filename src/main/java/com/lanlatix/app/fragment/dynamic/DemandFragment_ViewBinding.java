/*
 * Connects DemandFragment's two view fields to the views with matching ids in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType throws if a view is missing or of
 * another class. unbind throws if it is called twice, and because it nulls the fields, the
 * fragment checks its refresh layout for null.
 */
package com.lanlatix.app.fragment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DemandFragment_ViewBinding implements Unbinder {
  private DemandFragment target;

  @UiThread
  public DemandFragment_ViewBinding(DemandFragment target, View source) {
    this.target = target;

    target.fragmentDemandRx = Utils.findRequiredViewAsType(source, R.id.fragment_demand_rx, "field 'fragmentDemandRx'", RecyclerView.class);
    target.fragmentDemandSmart = Utils.findRequiredViewAsType(source, R.id.fragment_demand_smart, "field 'fragmentDemandSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentDemandRx = null;
    target.fragmentDemandSmart = null;
  }
}
