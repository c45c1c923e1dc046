/*
 * ButterKnife binding for GoodsClassifyFragment. The constructor finds the two RecyclerViews, the
 * SmartRefreshLayout and the empty-state FrameLayout by id and assigns them to the fragment's
 * package-private fields. unbind sets all four back to null.
 */
package com.lanlatix.app.fragment.goodsclassify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsClassifyFragment_ViewBinding implements Unbinder {
  private GoodsClassifyFragment target;

  @UiThread
  public GoodsClassifyFragment_ViewBinding(GoodsClassifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change shows up at bind time rather than as a later null.
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", RecyclerView.class);
    target.fragmentSmart = Utils.findRequiredViewAsType(source, R.id.fragment_smart, "field 'fragmentSmart'", SmartRefreshLayout.class);
    target.activityEmptyFrame = Utils.findRequiredViewAsType(source, R.id.activity_empty_frame, "field 'activityEmptyFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassifyFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerType = null;
    target.swipeRefreshView = null;
    target.fragmentSmart = null;
    target.activityEmptyFrame = null;
  }
}
