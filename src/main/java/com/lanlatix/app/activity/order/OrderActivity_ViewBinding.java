/*
 * Binds OrderActivity's tab layout and pager fields to their views by id with Butter Knife, and
 * clears those fields again on unbind.
 */
package com.lanlatix.app.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CustomTabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // When no source view is given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted field name is used in that error message.
    target.activityOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_tabLayout, "field 'activityOrderTabLayout'", CustomTabLayout.class);
    target.activityOrderVp = Utils.findRequiredViewAsType(source, R.id.activity_order_vp, "field 'activityOrderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityOrderTabLayout = null;
    target.activityOrderVp = null;
  }
}
