/*
 * Connects InvoiceRecordFragment to its layout by finding the RecyclerView and SmartRefreshLayout
 * by id and assigning them to the fragment's fields. findRequiredViewAsType fails if either view
 * is missing or has the wrong type.
 */
package com.lanlatix.app.fragment.invoicerecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceRecordFragment_ViewBinding implements Unbinder {
  private InvoiceRecordFragment target;

  @UiThread
  public InvoiceRecordFragment_ViewBinding(InvoiceRecordFragment target, View source) {
    this.target = target;

    target.fragmentInvoiceRecordRx = Utils.findRequiredViewAsType(source, R.id.fragment_invoice_record_rx, "field 'fragmentInvoiceRecordRx'", RecyclerView.class);
    target.fragmentInvoiceRecordSmart = Utils.findRequiredViewAsType(source, R.id.fragment_invoice_record_smart, "field 'fragmentInvoiceRecordSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceRecordFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled, so the fragment's null checks on
    // fragmentInvoiceRecordSmart guard against late callbacks.
    target.fragmentInvoiceRecordRx = null;
    target.fragmentInvoiceRecordSmart = null;
  }
}
