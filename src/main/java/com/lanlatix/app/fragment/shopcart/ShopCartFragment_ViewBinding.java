/*
 * Connects ShopCartFragment's six view fields to the views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fails at once if a required view is missing or has
 * the wrong type, and the error text names the field.
 */
package com.lanlatix.app.fragment.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.nevermore.oceans.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  @UiThread
  public ShopCartFragment_ViewBinding(ShopCartFragment target, View source) {
    // The target is kept only so that unbind can reach the same fragment.
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", RecyclerView.class);
    target.fragmentShopcartSmart = Utils.findRequiredViewAsType(source, R.id.fragment_shopcart_smart, "field 'fragmentShopcartSmart'", SmartRefreshLayout.class);
    target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.iv_choose_all, "field 'ivChooseAll'", AppCompatCheckedTextView.class);
    target.llChooseAll = Utils.findRequiredViewAsType(source, R.id.ll_choose_all, "field 'llChooseAll'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's views are null, which is why its callbacks null-check the refresh
    // layout.
    target.topBar = null;
    target.swipeRefreshView = null;
    target.fragmentShopcartSmart = null;
    target.ivChooseAll = null;
    target.llChooseAll = null;
    target.tvSubmit = null;
  }
}
