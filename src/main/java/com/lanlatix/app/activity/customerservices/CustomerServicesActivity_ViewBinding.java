/*
 * Connects the activity's three view fields to their views by resource ID and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails if an ID is absent or has the wrong type, and its message names the field. After unbind
 * the target is null, so a second unbind throws.
 */
package com.lanlatix.app.activity.customerservices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class CustomerServicesActivity_ViewBinding implements Unbinder {
  private CustomerServicesActivity target;

  @UiThread
  public CustomerServicesActivity_ViewBinding(CustomerServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServicesActivity_ViewBinding(CustomerServicesActivity target, View source) {
    this.target = target;

    target.activityNewCustormerServicesRv = Utils.findRequiredViewAsType(source, R.id.activity_new_custormer_services_rv, "field 'activityNewCustormerServicesRv'", RecyclerView.class);
    target.activityNewCustormerServicesBtnCustomer = Utils.findRequiredViewAsType(source, R.id.activity_new_custormer_services_btn_customer, "field 'activityNewCustormerServicesBtnCustomer'", Button.class);
    target.activityNewCustormerServicesBtnPhone = Utils.findRequiredViewAsType(source, R.id.activity_new_custormer_services_btn_phone, "field 'activityNewCustormerServicesBtnPhone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer holds its views after unbinding.
    target.activityNewCustormerServicesRv = null;
    target.activityNewCustormerServicesBtnCustomer = null;
    target.activityNewCustormerServicesBtnPhone = null;
  }
}
