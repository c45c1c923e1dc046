/*
 * Assigns the activity's job input and confirm button by id from a root view, which is the
 * window's decor view when no root is given. unbind nulls both fields and the stored activity.
 * Each lookup throws if its id is missing or has the wrong view type. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.lanlatix.app.activity.updateprofession;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class UpdateProfessionActivity_ViewBinding implements Unbinder {
  private UpdateProfessionActivity target;

  @UiThread
  public UpdateProfessionActivity_ViewBinding(UpdateProfessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProfessionActivity_ViewBinding(UpdateProfessionActivity target, View source) {
    this.target = target;

    target.activityUpdateProfessionEdtJob = Utils.findRequiredViewAsType(source, R.id.activity_update_profession_edt_job, "field 'activityUpdateProfessionEdtJob'", EditText.class);
    target.activityUpdateProfessionBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_update_profession_btn_confirm, "field 'activityUpdateProfessionBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfessionActivity target = this.target;
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityUpdateProfessionEdtJob = null;
    target.activityUpdateProfessionBtnConfirm = null;
  }
}
