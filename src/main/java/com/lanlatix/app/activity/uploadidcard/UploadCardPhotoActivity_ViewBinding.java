/*
 * ButterKnife binding that fills the activity's seven view fields from its layout and clears them
 * again on unbind. The one-argument constructor binds against the window's decor view, so the
 * content view must already be set. Each lookup fails with an error naming the field when its id
 * is missing from the layout or has another view type.
 */
package com.lanlatix.app.activity.uploadidcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class UploadCardPhotoActivity_ViewBinding implements Unbinder {
  private UploadCardPhotoActivity target;

  @UiThread
  public UploadCardPhotoActivity_ViewBinding(UploadCardPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCardPhotoActivity_ViewBinding(UploadCardPhotoActivity target, View source) {
    this.target = target;

    target.btnFront = Utils.findRequiredViewAsType(source, R.id.btn_front, "field 'btnFront'", ImageView.class);
    target.imageFront = Utils.findRequiredViewAsType(source, R.id.image_front, "field 'imageFront'", ImageView.class);
    target.btnFrontDel = Utils.findRequiredViewAsType(source, R.id.btn_front_del, "field 'btnFrontDel'", ImageView.class);
    target.btnBackground = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btnBackground'", ImageView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imageBackground'", ImageView.class);
    target.btnBackgroundDel = Utils.findRequiredViewAsType(source, R.id.btn_background_del, "field 'btnBackgroundDel'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCardPhotoActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbind has run.
    target.btnFront = null;
    target.imageFront = null;
    target.btnFrontDel = null;
    target.btnBackground = null;
    target.imageBackground = null;
    target.btnBackgroundDel = null;
    target.btnSubmit = null;
  }
}
