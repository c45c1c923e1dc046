/*
 * Connects EvaluateOrderActivity's two view fields to the layout by id, and clears them again on
 * unbind.
 */
package com.lanlatix.app.activity.evaluateorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  private EvaluateOrderActivity target;

  @UiThread
  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    // When no root is given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type.
    target.activityEvaluateOrderRv = Utils.findRequiredViewAsType(source, R.id.activity_evaluate_order_rv, "field 'activityEvaluateOrderRv'", RecyclerView.class);
    target.activityEvaluateOrderTvSubmit = Utils.findRequiredViewAsType(source, R.id.activity_evaluate_order_tv_submit, "field 'activityEvaluateOrderTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    // A second unbind throws here. target is nulled first, then each view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityEvaluateOrderRv = null;
    target.activityEvaluateOrderTvSubmit = null;
  }
}
