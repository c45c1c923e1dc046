/*
 * Finds the four views of SettingPhoneActivity by resource ID and stores them in its @BindView
 * fields, then clears those fields when unbind runs. Each lookup is required, so the layout must
 * contain every ID with a matching view type.
 */
package com.lanlatix.app.activity.settingphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.nevermore.oceans.widget.CountDownButton;

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  private SettingPhoneActivity target;

  @UiThread
  public SettingPhoneActivity_ViewBinding(SettingPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPhoneActivity_ViewBinding(SettingPhoneActivity target, View source) {
    this.target = target;

    target.activitySettingPhoneEdtPhone = Utils.findRequiredViewAsType(source, R.id.activity_setting_phone_edt_phone, "field 'activitySettingPhoneEdtPhone'", EditText.class);
    target.activitySettingPhoneEdtCode = Utils.findRequiredViewAsType(source, R.id.activity_setting_phone_edt_code, "field 'activitySettingPhoneEdtCode'", EditText.class);
    target.activitySettingPhoneBtnGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.activity_setting_phone_btn_get_verify_code, "field 'activitySettingPhoneBtnGetVerifyCode'", CountDownButton.class);
    target.activitySettingPhoneBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_setting_phone_btn_confirm, "field 'activitySettingPhoneBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPhoneActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails the check
    // above.
    this.target = null;

    target.activitySettingPhoneEdtPhone = null;
    target.activitySettingPhoneEdtCode = null;
    target.activitySettingPhoneBtnGetVerifyCode = null;
    target.activitySettingPhoneBtnConfirm = null;
  }
}
