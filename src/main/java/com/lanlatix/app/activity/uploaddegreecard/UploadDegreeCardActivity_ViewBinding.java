/*
 * Fills the activity's four view fields by id from a root view, and sets them back to null on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.lanlatix.app.activity.uploaddegreecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class UploadDegreeCardActivity_ViewBinding implements Unbinder {
  private UploadDegreeCardActivity target;

  @UiThread
  public UploadDegreeCardActivity_ViewBinding(UploadDegreeCardActivity target) {
    // The decor view holds the content layout, so the layout must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDegreeCardActivity_ViewBinding(UploadDegreeCardActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not an ImageView, and the quoted field
    // name goes into that error.
    target.btnFront = Utils.findRequiredViewAsType(source, R.id.btn_front, "field 'btnFront'", ImageView.class);
    target.imageFront = Utils.findRequiredViewAsType(source, R.id.image_front, "field 'imageFront'", ImageView.class);
    target.btnFrontDel = Utils.findRequiredViewAsType(source, R.id.btn_front_del, "field 'btnFrontDel'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadDegreeCardActivity target = this.target;
    // Because target is cleared here, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFront = null;
    target.imageFront = null;
    target.btnFrontDel = null;
    target.btnSubmit = null;
  }
}
