/*
 * Binds the six view fields of UpdatePasswordActivity by resource id when constructed, and clears
 * them again in unbind. Each instance supports one bind and one unbind.
 */
package com.lanlatix.app.activity.updatepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.nevermore.oceans.widget.CountDownButton;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field description goes into that exception's message.
    target.activityUpdatePasswordEdtPhone = Utils.findRequiredViewAsType(source, R.id.activity_update_password_edt_phone, "field 'activityUpdatePasswordEdtPhone'", EditText.class);
    target.activityUpdatePasswordEdtPassword = Utils.findRequiredViewAsType(source, R.id.activity_update_password_edt_password, "field 'activityUpdatePasswordEdtPassword'", EditText.class);
    target.activityUpdatePasswordEdtCode = Utils.findRequiredViewAsType(source, R.id.activity_update_password_edt_code, "field 'activityUpdatePasswordEdtCode'", EditText.class);
    target.activityUpdatePasswordBtnVerifyCode = Utils.findRequiredViewAsType(source, R.id.activity_update_password_btn_verify_code, "field 'activityUpdatePasswordBtnVerifyCode'", CountDownButton.class);
    target.activityUpdatePasswordBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_update_password_btn_confirm, "field 'activityUpdatePasswordBtnConfirm'", TextView.class);
    target.activityUpdatePasswordEdtAffirmPassword = Utils.findRequiredViewAsType(source, R.id.activity_update_password_edt_affirm_password, "field 'activityUpdatePasswordEdtAffirmPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once it is torn down.
    target.activityUpdatePasswordEdtPhone = null;
    target.activityUpdatePasswordEdtPassword = null;
    target.activityUpdatePasswordEdtCode = null;
    target.activityUpdatePasswordBtnVerifyCode = null;
    target.activityUpdatePasswordBtnConfirm = null;
    target.activityUpdatePasswordEdtAffirmPassword = null;
  }
}
