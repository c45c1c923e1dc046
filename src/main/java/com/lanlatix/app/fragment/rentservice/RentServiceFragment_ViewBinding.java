/*
 * Connects RentServiceFragment's three view fields to views in its inflated layout and later
 * releases them. The constructor looks up each view by id in the source view and requires it to be
 * present with the declared type. unbind nulls the same three fields.
 */
package com.lanlatix.app.fragment.rentservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class RentServiceFragment_ViewBinding implements Unbinder {
  private RentServiceFragment target;

  @UiThread
  public RentServiceFragment_ViewBinding(RentServiceFragment target, View source) {
    this.target = target;

    target.fragmentRentServiceRx = Utils.findRequiredViewAsType(source, R.id.fragment_rent_service_rx, "field 'fragmentRentServiceRx'", RecyclerView.class);
    target.fragmentRentServiceChecked = Utils.findRequiredViewAsType(source, R.id.fragment_rent_service_checked, "field 'fragmentRentServiceChecked'", AppCompatCheckedTextView.class);
    target.fragmentRentServiceBtnNext = Utils.findRequiredViewAsType(source, R.id.fragment_rent_service_btn_next, "field 'fragmentRentServiceBtnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentServiceFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentRentServiceRx = null;
    target.fragmentRentServiceChecked = null;
    target.fragmentRentServiceBtnNext = null;
  }
}
