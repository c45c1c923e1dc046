/*
 * Generated Butter Knife binder for UserAgreementActivity. It finds the WebView by id in the
 * activity's view tree, writes it into the activity's field, and nulls that field again on unbind.
 */
package com.lanlatix.app.activity.useragreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

// Generated code from Butter Knife. Do not modify!
public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // With no root given, it searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    target.activityUserAgreementWeb = Utils.findRequiredViewAsType(source, R.id.activity_user_agreement_web, "field 'activityUserAgreementWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityUserAgreementWeb = null;
  }
}
