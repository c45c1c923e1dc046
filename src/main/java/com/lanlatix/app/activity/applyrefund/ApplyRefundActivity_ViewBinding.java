/*
 * Fills ApplyRefundActivity's three view fields from the layout and clears them again on unbind.
 * Its one-argument constructor looks views up in the activity's decor view, and the two-argument
 * one searches any given root. Once unbind runs, the binding no longer refers to the activity, and
 * a second unbind throws.
 */
package com.lanlatix.app.activity.applyrefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.nevermore.oceans.widget.EnterLayout;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.activityApplyRefundElApplyRefundAmount = Utils.findRequiredViewAsType(source, R.id.activity_apply_refund_el_apply_refund_amount, "field 'activityApplyRefundElApplyRefundAmount'", EnterLayout.class);
    target.activityApplyRefundElApplyRefundCause = Utils.findRequiredViewAsType(source, R.id.activity_apply_refund_el_apply_refund_cause, "field 'activityApplyRefundElApplyRefundCause'", EnterLayout.class);
    target.activityApplyRefundTvConfirm = Utils.findRequiredViewAsType(source, R.id.activity_apply_refund_tv_confirm, "field 'activityApplyRefundTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before clearing its fields, so the binding no longer
    // refers to it.
    this.target = null;

    target.activityApplyRefundElApplyRefundAmount = null;
    target.activityApplyRefundElApplyRefundCause = null;
    target.activityApplyRefundTvConfirm = null;
  }
}
