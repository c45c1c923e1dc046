/*
 * Links the fragment's list and refresh-layout fields to views of its inflated layout by id and
 * type, failing if either is absent. unbind clears both fields.
 */
package com.lanlatix.app.fragment.collectshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectShopFragment_ViewBinding implements Unbinder {
  private CollectShopFragment target;

  @UiThread
  public CollectShopFragment_ViewBinding(CollectShopFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error message when the view is missing or has
    // the wrong type.
    target.fragmentCollectShopRv = Utils.findRequiredViewAsType(source, R.id.fragment_collect_shop_rv, "field 'fragmentCollectShopRv'", RecyclerView.class);
    target.fragmentCollectShopSmart = Utils.findRequiredViewAsType(source, R.id.fragment_collect_shop_smart, "field 'fragmentCollectShopSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShopFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentCollectShopRv = null;
    target.fragmentCollectShopSmart = null;
  }
}
