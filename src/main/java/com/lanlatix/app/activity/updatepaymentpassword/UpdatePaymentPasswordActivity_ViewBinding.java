/*
 * Binds the six view fields of UpdatePaymentPasswordActivity by resource id when constructed, and
 * nulls them in unbind. Each instance supports one bind and one unbind.
 */
package com.lanlatix.app.activity.updatepaymentpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.nevermore.oceans.widget.CountDownButton;

public class UpdatePaymentPasswordActivity_ViewBinding implements Unbinder {
  private UpdatePaymentPasswordActivity target;

  @UiThread
  public UpdatePaymentPasswordActivity_ViewBinding(UpdatePaymentPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePaymentPasswordActivity_ViewBinding(UpdatePaymentPasswordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not the requested
    // class. The quoted text names the field in that error.
    target.activityUpdatePaymentPasswordEdtOne = Utils.findRequiredViewAsType(source, R.id.activity_update_payment_password_edt_one, "field 'activityUpdatePaymentPasswordEdtOne'", EditText.class);
    target.activityUpdatePaymentPasswordEdtTwo = Utils.findRequiredViewAsType(source, R.id.activity_update_payment_password_edt_two, "field 'activityUpdatePaymentPasswordEdtTwo'", EditText.class);
    target.activityUpdatePaymentPasswordTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_update_payment_password_tv_phone, "field 'activityUpdatePaymentPasswordTvPhone'", TextView.class);
    target.activityUpdatePaymentPasswordEdtCode = Utils.findRequiredViewAsType(source, R.id.activity_update_payment_password_edt_code, "field 'activityUpdatePaymentPasswordEdtCode'", EditText.class);
    target.activityUpdatePaymentPasswordBtnCode = Utils.findRequiredViewAsType(source, R.id.activity_update_payment_password_btn_code, "field 'activityUpdatePaymentPasswordBtnCode'", CountDownButton.class);
    target.activityUpdatePaymentPasswordBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_update_payment_password_btn_confirm, "field 'activityUpdatePaymentPasswordBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePaymentPasswordActivity target = this.target;
    // target is set to null before the fields are cleared, so calling unbind a second time throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every bound view lets them be collected after the activity is destroyed.
    target.activityUpdatePaymentPasswordEdtOne = null;
    target.activityUpdatePaymentPasswordEdtTwo = null;
    target.activityUpdatePaymentPasswordTvPhone = null;
    target.activityUpdatePaymentPasswordEdtCode = null;
    target.activityUpdatePaymentPasswordBtnCode = null;
    target.activityUpdatePaymentPasswordBtnConfirm = null;
  }
}
