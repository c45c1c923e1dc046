/*
 * Fills the activity's bound view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view. The two-argument one looks up each of the thirteen views under
 * the given source and assigns it to the matching field, and a missing view or a wrong type makes
 * findRequiredViewAsType throw. unbind must come after binding and only once: it drops the target
 * and nulls every field.
 */
package com.lanlatix.app.activity.applyfreedeposit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class ApplyFreeDepositActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private ApplyFreeDepositActivity target;

  @UiThread
  public ApplyFreeDepositActivity_ViewBinding(ApplyFreeDepositActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFreeDepositActivity_ViewBinding(ApplyFreeDepositActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised if the id is absent or the view is not a
    // TextView.
    target.activityApplyfreedepositTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_applyfreedeposit_tv_title, "field 'activityApplyfreedepositTvTitle'", TextView.class);
    target.activityApplyfreedepositTvTotalCredit = Utils.findRequiredViewAsType(source, R.id.activity_applyfreedeposit_tv_total_credit, "field 'activityApplyfreedepositTvTotalCredit'", TextView.class);
    target.activityApplyfreedepositTvUse = Utils.findRequiredViewAsType(source, R.id.activity_applyfreedeposit_tv_use, "field 'activityApplyfreedepositTvUse'", TextView.class);
    target.activityApplyfreedepositTvSurplus = Utils.findRequiredViewAsType(source, R.id.activity_applyfreedeposit_tv_surplus, "field 'activityApplyfreedepositTvSurplus'", TextView.class);
    target.activityApplyfreedepositLayout = Utils.findRequiredViewAsType(source, R.id.activity_applyfreedeposit_layout, "field 'activityApplyfreedepositLayout'", LinearLayout.class);
    target.tvHin1 = Utils.findRequiredViewAsType(source, R.id.tv_hin1, "field 'tvHin1'", TextView.class);
    target.activityApplyfreedepositTvBaseCredit = Utils.findRequiredViewAsType(source, R.id.activity_applyfreedeposit_tv_base_credit, "field 'activityApplyfreedepositTvBaseCredit'", TextView.class);
    target.activityApplyfreedepositLayoutBaseCertification = Utils.findRequiredViewAsType(source, R.id.activity_applyfreedeposit_layout_base_certification, "field 'activityApplyfreedepositLayoutBaseCertification'", LinearLayout.class);
    target.imageHint = Utils.findRequiredViewAsType(source, R.id.image_hint, "field 'imageHint'", ImageView.class);
    target.activityApplyfreedepositTvImproveCredit = Utils.findRequiredViewAsType(source, R.id.activity_applyfreedeposit_tv_improve_credit, "field 'activityApplyfreedepositTvImproveCredit'", TextView.class);
    target.activityApplyfreedepositLayoutEdutishen = Utils.findRequiredViewAsType(source, R.id.activity_applyfreedeposit_layout_edutishen, "field 'activityApplyfreedepositLayoutEdutishen'", LinearLayout.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.btnTransferCredits = Utils.findRequiredViewAsType(source, R.id.btn_transfer_credits, "field 'btnTransferCredits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFreeDepositActivity target = this.target;
    // A second call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.activityApplyfreedepositTvTitle = null;
    target.activityApplyfreedepositTvTotalCredit = null;
    target.activityApplyfreedepositTvUse = null;
    target.activityApplyfreedepositTvSurplus = null;
    target.activityApplyfreedepositLayout = null;
    target.tvHin1 = null;
    target.activityApplyfreedepositTvBaseCredit = null;
    target.activityApplyfreedepositLayoutBaseCertification = null;
    target.imageHint = null;
    target.activityApplyfreedepositTvImproveCredit = null;
    target.activityApplyfreedepositLayoutEdutishen = null;
    target.tvHint2 = null;
    target.btnTransferCredits = null;
  }
}
