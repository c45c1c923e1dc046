/*
 * Binds the activity's seven view fields to their layout ids and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view. Each lookup is required: a
 * missing id or a view of another type throws, with the quoted field name in the message.
 */
package com.lanlatix.app.activity.orderpaycomplete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPayCompleteActivity_ViewBinding implements Unbinder {
  private OrderPayCompleteActivity target;

  @UiThread
  public OrderPayCompleteActivity_ViewBinding(OrderPayCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayCompleteActivity_ViewBinding(OrderPayCompleteActivity target, View source) {
    this.target = target;

    target.activityOrderPayCompleteTvAmount = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_complete_tv_amount, "field 'activityOrderPayCompleteTvAmount'", TextView.class);
    target.activityOrderPayCompleteTvPaymethod = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_complete_tv_paymethod, "field 'activityOrderPayCompleteTvPaymethod'", TextView.class);
    target.activityOrderPayCompleteTvBack = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_complete_tv_back, "field 'activityOrderPayCompleteTvBack'", TextView.class);
    target.activityOrderPayCompleteTvQuery = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_complete_tv_query, "field 'activityOrderPayCompleteTvQuery'", TextView.class);
    target.activityOrderPayCompleteRvCoupon = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_complete_rv_coupon, "field 'activityOrderPayCompleteRvCoupon'", RecyclerView.class);
    target.activityOrderPayCompleteRvGoods = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_complete_rv_goods, "field 'activityOrderPayCompleteRvGoods'", RecyclerView.class);
    target.activityOrderPayCompleteSmart = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_complete_smart, "field 'activityOrderPayCompleteSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayCompleteActivity target = this.target;
    // unbind works only once: the target is nulled before the fields, so a second call throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity must not
    // use them after this.
    target.activityOrderPayCompleteTvAmount = null;
    target.activityOrderPayCompleteTvPaymethod = null;
    target.activityOrderPayCompleteTvBack = null;
    target.activityOrderPayCompleteTvQuery = null;
    target.activityOrderPayCompleteRvCoupon = null;
    target.activityOrderPayCompleteRvGoods = null;
    target.activityOrderPayCompleteSmart = null;
  }
}
