/*
 * ButterKnife binding for RentDocumentActivity. Construction finds the WebView by id under a root
 * view and assigns it to the activity's field. unbind clears that field and the stored target.
 */
package com.lanlatix.app.activity.rentdocument;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class RentDocumentActivity_ViewBinding implements Unbinder {
  private RentDocumentActivity target;

  @UiThread
  public RentDocumentActivity_ViewBinding(RentDocumentActivity target) {
    // Without an explicit root, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentDocumentActivity_ViewBinding(RentDocumentActivity target, View source) {
    this.target = target;

    target.activityRentDocumentWeb = Utils.findRequiredViewAsType(source, R.id.activity_rent_document_web, "field 'activityRentDocumentWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentDocumentActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRentDocumentWeb = null;
  }
}
