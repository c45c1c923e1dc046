/*
 * Assigns the activity's four annotated view fields by looking up each id in a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup throws if the id is missing or the view has the wrong type, and the quoted
 * field name appears in that message. After unbind, the fields are null, and a second unbind call
 * throws IllegalStateException.
 */
package com.lanlatix.app.activity.updatephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.nevermore.oceans.widget.CountDownButton;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    target.activityUpdatePhoneTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_update_phone_tv_phone, "field 'activityUpdatePhoneTvPhone'", TextView.class);
    target.activityUpdatePhoneEdtVerifyCodel = Utils.findRequiredViewAsType(source, R.id.activity_update_phone_edt_verify_codel, "field 'activityUpdatePhoneEdtVerifyCodel'", EditText.class);
    target.activityUpdatePhoneBtnVerifyCode = Utils.findRequiredViewAsType(source, R.id.activity_update_phone_btn_verify_code, "field 'activityUpdatePhoneBtnVerifyCode'", CountDownButton.class);
    target.activityUpdatePhoneBtnVerifyConfirm = Utils.findRequiredViewAsType(source, R.id.activity_update_phone_btn_verify_confirm, "field 'activityUpdatePhoneBtnVerifyConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference before nulling the fields, so this binder no longer holds on to
    // the activity.
    this.target = null;

    target.activityUpdatePhoneTvPhone = null;
    target.activityUpdatePhoneEdtVerifyCodel = null;
    target.activityUpdatePhoneBtnVerifyCode = null;
    target.activityUpdatePhoneBtnVerifyConfirm = null;
  }
}
