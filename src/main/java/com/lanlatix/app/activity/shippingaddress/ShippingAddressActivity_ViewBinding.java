/*
 * Finds the RecyclerView and the add button of ShippingAddressActivity by resource ID and stores
 * them in its fields, then clears them on unbind. Each lookup is required, so both IDs must exist
 * in the layout with matching view types.
 */
package com.lanlatix.app.activity.shippingaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target, View source) {
    this.target = target;

    target.activityNewShippingAddressRx = Utils.findRequiredViewAsType(source, R.id.activity_new_shipping_address_rx, "field 'activityNewShippingAddressRx'", RecyclerView.class);
    target.activityNewShippingAddressBtn = Utils.findRequiredViewAsType(source, R.id.activity_new_shipping_address_btn, "field 'activityNewShippingAddressBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // unbind can run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityNewShippingAddressRx = null;
    target.activityNewShippingAddressBtn = null;
  }
}
