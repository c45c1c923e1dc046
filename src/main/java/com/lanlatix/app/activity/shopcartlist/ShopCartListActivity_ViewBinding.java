/*
 * Connects and disconnects ShopCartListActivity's ViewPager field through ButterKnife. The
 * one-argument constructor searches the window's decor view. The two-argument constructor finds
 * the required ViewPager by id in the given view and keeps the target. unbind clears both the
 * field and the stored target.
 */
package com.lanlatix.app.activity.shopcartlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class ShopCartListActivity_ViewBinding implements Unbinder {
  private ShopCartListActivity target;

  @UiThread
  public ShopCartListActivity_ViewBinding(ShopCartListActivity target) {
    // Uses the activity's whole window content as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartListActivity_ViewBinding(ShopCartListActivity target, View source) {
    this.target = target;

    target.activityShopCartListVp = Utils.findRequiredViewAsType(source, R.id.activity_shop_cart_list_vp, "field 'activityShopCartListVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartListActivity target = this.target;
    // The target is set to null on the first unbind, so a second call throws here instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityShopCartListVp = null;
  }
}
