/*
 * Fills the activity's seven view fields by looking up each id under a root view and checking its
 * type, and unbind sets them back to null. A second unbind throws because target is cleared on the
 * first.
 */
package com.lanlatix.app.activity.uploaddrivelicense;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class UploadDriveLicenseActivity_ViewBinding implements Unbinder {
  private UploadDriveLicenseActivity target;

  @UiThread
  public UploadDriveLicenseActivity_ViewBinding(UploadDriveLicenseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDriveLicenseActivity_ViewBinding(UploadDriveLicenseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is not an ImageView.
    target.btnFront = Utils.findRequiredViewAsType(source, R.id.btn_front, "field 'btnFront'", ImageView.class);
    target.imageFront = Utils.findRequiredViewAsType(source, R.id.image_front, "field 'imageFront'", ImageView.class);
    target.btnFrontDel = Utils.findRequiredViewAsType(source, R.id.btn_front_del, "field 'btnFrontDel'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.btnFrontF = Utils.findRequiredViewAsType(source, R.id.btn_front_F, "field 'btnFrontF'", ImageView.class);
    target.imageFrontF = Utils.findRequiredViewAsType(source, R.id.image_front_F, "field 'imageFrontF'", ImageView.class);
    target.btnFrontDelF = Utils.findRequiredViewAsType(source, R.id.btn_front_del_F, "field 'btnFrontDelF'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadDriveLicenseActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFront = null;
    target.imageFront = null;
    target.btnFrontDel = null;
    target.btnSubmit = null;
    target.btnFrontF = null;
    target.imageFrontF = null;
    target.btnFrontDelF = null;
  }
}
