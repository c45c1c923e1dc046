/*
 * Binds the fragment's list, select-all toggle and next-button fields to the views with matching
 * ids under the root view, and clears them on unbind. The constructor throws if any of the three
 * views is missing or has another type, so the layout must contain all of them.
 */
package com.lanlatix.app.fragment.rechargeservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class RechargeServiceFragment_ViewBinding implements Unbinder {
  private RechargeServiceFragment target;

  @UiThread
  public RechargeServiceFragment_ViewBinding(RechargeServiceFragment target, View source) {
    this.target = target;

    target.fragmentRechargeServiceRx = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_service_rx, "field 'fragmentRechargeServiceRx'", RecyclerView.class);
    target.fragmentRechargeServiceChecked = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_service_checked, "field 'fragmentRechargeServiceChecked'", AppCompatCheckedTextView.class);
    target.fragmentRechargeServiceBtnNext = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_service_btn_next, "field 'fragmentRechargeServiceBtnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a second unbind hits the check above
    // and throws instead of running twice.
    this.target = null;

    target.fragmentRechargeServiceRx = null;
    target.fragmentRechargeServiceChecked = null;
    target.fragmentRechargeServiceBtnNext = null;
  }
}
