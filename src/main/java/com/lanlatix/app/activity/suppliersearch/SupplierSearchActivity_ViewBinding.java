/*
 * Binds the two SupplierSearchActivity views by id. The constructors look each one up in the given
 * root, which is the window's decor view by default, and assign it to the matching field; the
 * lookup fails if a view is missing or of another type. unbind clears both fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.lanlatix.app.activity.suppliersearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierSearchActivity_ViewBinding implements Unbinder {
  private SupplierSearchActivity target;

  @UiThread
  public SupplierSearchActivity_ViewBinding(SupplierSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierSearchActivity_ViewBinding(SupplierSearchActivity target, View source) {
    this.target = target;

    target.activitySupplierSearchRx = Utils.findRequiredViewAsType(source, R.id.activity_supplier_search_rx, "field 'activitySupplierSearchRx'", RecyclerView.class);
    target.activitySupplierSearchSmart = Utils.findRequiredViewAsType(source, R.id.activity_supplier_search_smart, "field 'activitySupplierSearchSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySupplierSearchRx = null;
    target.activitySupplierSearchSmart = null;
  }
}
