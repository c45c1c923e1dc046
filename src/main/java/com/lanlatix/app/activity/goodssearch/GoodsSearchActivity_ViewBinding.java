/*
 * Connects the search activity's three annotated fields to views in its layout, and clears them
 * again on unbind. The one-argument constructor looks the views up under the window's decor view,
 * so the content view must already be set. Each lookup by id throws if the view is missing or is
 * of another type.
 */
package com.lanlatix.app.activity.goodssearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CustomTabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target, View source) {
    this.target = target;

    target.activityGoodsSearchTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_goods_search_tab_layout, "field 'activityGoodsSearchTabLayout'", CustomTabLayout.class);
    target.activityGoodsSearchRx = Utils.findRequiredViewAsType(source, R.id.activity_goods_search_rx, "field 'activityGoodsSearchRx'", RecyclerView.class);
    target.activityGoodsSearchSm = Utils.findRequiredViewAsType(source, R.id.activity_goods_search_sm, "field 'activityGoodsSearchSm'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.activityGoodsSearchTabLayout = null;
    target.activityGoodsSearchRx = null;
    target.activityGoodsSearchSm = null;
  }
}
