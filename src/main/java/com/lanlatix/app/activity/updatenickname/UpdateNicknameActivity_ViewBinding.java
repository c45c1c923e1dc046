/*
 * Connects UpdateNicknameActivity's edit field and confirm button to their views by id. When only
 * the activity is given, the window's decor view is the root. Both lookups are required, so a
 * missing or wrongly typed view fails during binding. unbind clears the target before nulling the
 * fields.
 */
package com.lanlatix.app.activity.updatenickname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class UpdateNicknameActivity_ViewBinding implements Unbinder {
  private UpdateNicknameActivity target;

  @UiThread
  public UpdateNicknameActivity_ViewBinding(UpdateNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNicknameActivity_ViewBinding(UpdateNicknameActivity target, View source) {
    this.target = target;

    target.activityUpdateNicknameEdtName = Utils.findRequiredViewAsType(source, R.id.activity_update_nickname_edt_name, "field 'activityUpdateNicknameEdtName'", EditText.class);
    target.activityUpdateNicknameBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_update_nickname_btn_confirm, "field 'activityUpdateNicknameBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNicknameActivity target = this.target;
    // This guards against unbinding twice: the target is nulled next, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityUpdateNicknameEdtName = null;
    target.activityUpdateNicknameBtnConfirm = null;
  }
}
