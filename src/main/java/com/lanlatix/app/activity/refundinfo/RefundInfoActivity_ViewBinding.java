/*
 * Butter Knife binding for the refund detail activity: the constructor looks up each @BindView
 * field's view by id inside a source view and assigns it to the activity, and unbind sets every
 * one of those fields back to null. The binding keeps a reference to the activity from
 * construction until unbind, and that reference doubles as the guard against unbinding twice.
 */
package com.lanlatix.app.activity.refundinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.nevermore.oceans.widget.EnterLayout;

public class RefundInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private RefundInfoActivity target;

  @UiThread
  public RefundInfoActivity_ViewBinding(RefundInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required lookups below cannot find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundInfoActivity_ViewBinding(RefundInfoActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class throws, and the quoted
    // field name is put into the error message.
    target.activityRefundInfoElIsRefund = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_el_is_refund, "field 'activityRefundInfoElIsRefund'", EnterLayout.class);
    target.activityRefundInfoElApplyRefundAmount = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_el_apply_refund_amount, "field 'activityRefundInfoElApplyRefundAmount'", EnterLayout.class);
    target.activityRefundInfoElApplyRefundCause = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_el_apply_refund_cause, "field 'activityRefundInfoElApplyRefundCause'", EnterLayout.class);
    target.activityRefundInfoImgPic = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_img_pic, "field 'activityRefundInfoImgPic'", ImageView.class);
    target.activityRefundInfoTvGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_tv_goods_name, "field 'activityRefundInfoTvGoodsName'", TextView.class);
    target.activityRefundInfoTvPrice = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_tv_price, "field 'activityRefundInfoTvPrice'", TextView.class);
    target.activityRefundInfoTvConfigName = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_tv_config_name, "field 'activityRefundInfoTvConfigName'", TextView.class);
    target.activityRefundInfoTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_tv_goods_num, "field 'activityRefundInfoTvGoodsNum'", TextView.class);
    target.activityRefundInfoTvDeposit = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_tv_deposit, "field 'activityRefundInfoTvDeposit'", TextView.class);
    target.activityRefundInfoTvDepositReduction = Utils.findRequiredViewAsType(source, R.id.activity_refund_info_tv_deposit_reduction, "field 'activityRefundInfoTvDepositReduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is touched, so a second unbind call finds
    // null and throws the IllegalStateException instead of running again.
    RefundInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after unbinding.
    target.activityRefundInfoElIsRefund = null;
    target.activityRefundInfoElApplyRefundAmount = null;
    target.activityRefundInfoElApplyRefundCause = null;
    target.activityRefundInfoImgPic = null;
    target.activityRefundInfoTvGoodsName = null;
    target.activityRefundInfoTvPrice = null;
    target.activityRefundInfoTvConfigName = null;
    target.activityRefundInfoTvGoodsNum = null;
    target.activityRefundInfoTvDeposit = null;
    target.activityRefundInfoTvDepositReduction = null;
  }
}
