/*
 * Connects ShopFragment's city row, supplier list and refresh layout fields to views in its
 * inflated layout, requiring each id to be present with the declared type. unbind later nulls
 * those fields.
 */
package com.lanlatix.app.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'swipeRefreshView'", RecyclerView.class);
    target.fragmentShopSmart = Utils.findRequiredViewAsType(source, R.id.fragment_shop_smart, "field 'fragmentShopSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Unbinding twice throws because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerType = null;
    target.swipeRefreshView = null;
    target.fragmentShopSmart = null;
  }
}
