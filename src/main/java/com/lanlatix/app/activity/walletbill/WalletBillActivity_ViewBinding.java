/*
 * Assigns the bill screen's list and refresh layout from the layout by id, searching the window's
 * decor view unless another root is given. unbind nulls both fields and throws if called a second
 * time. A view that is missing or of another type makes the lookup throw.
 */
package com.lanlatix.app.activity.walletbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletBillActivity_ViewBinding implements Unbinder {
  private WalletBillActivity target;

  @UiThread
  public WalletBillActivity_ViewBinding(WalletBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBillActivity_ViewBinding(WalletBillActivity target, View source) {
    this.target = target;

    target.activityWalletBillRx = Utils.findRequiredViewAsType(source, R.id.activity_wallet_bill_rx, "field 'activityWalletBillRx'", RecyclerView.class);
    target.activityWalletBillSmart = Utils.findRequiredViewAsType(source, R.id.activity_wallet_bill_smart, "field 'activityWalletBillSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWalletBillRx = null;
    target.activityWalletBillSmart = null;
  }
}
