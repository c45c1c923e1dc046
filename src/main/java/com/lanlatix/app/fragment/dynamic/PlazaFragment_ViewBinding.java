/*
 * ButterKnife binding for PlazaFragment. The constructor finds the RecyclerView and the
 * SmartRefreshLayout in the inflated view and assigns them to the fragment's package-private
 * fields, and unbind sets them back to null.
 */
package com.lanlatix.app.fragment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlazaFragment_ViewBinding implements Unbinder {
  private PlazaFragment target;

  @UiThread
  public PlazaFragment_ViewBinding(PlazaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.fragmentPlazaRx = Utils.findRequiredViewAsType(source, R.id.fragment_plaza_rx, "field 'fragmentPlazaRx'", RecyclerView.class);
    target.fragmentPlazaSmart = Utils.findRequiredViewAsType(source, R.id.fragment_plaza_smart, "field 'fragmentPlazaSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlazaFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentPlazaRx = null;
    target.fragmentPlazaSmart = null;
  }
}
