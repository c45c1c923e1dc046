/*
 * Connects each @BindView field of LoginActivity to its view in the inflated layout and clears
 * those fields again on unbind. The one-argument constructor uses the activity's window decor view
 * as the search root. The two-argument constructor looks up each id under the given root and
 * checks that the view has the field's type. unbind nulls the stored target before clearing the
 * fields, so the object can be unbound only once.
 */
package com.lanlatix.app.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.lanlatix.app.view.CustomRoundAngleImageView;
import com.nevermore.oceans.widget.CountDownButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, and null here marks the bindings as already cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the window, so every view in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // If the id is missing or its view has another type, the quoted field description is used in
    // the error that is raised.
    target.activityNewLoginImgLogo = Utils.findRequiredViewAsType(source, R.id.activity_new_login_img_logo, "field 'activityNewLoginImgLogo'", CustomRoundAngleImageView.class);
    target.activityNewLoginEdtPhone = Utils.findRequiredViewAsType(source, R.id.activity_new_login_edt_phone, "field 'activityNewLoginEdtPhone'", EditText.class);
    target.activityNewLoginEdtPassword = Utils.findRequiredViewAsType(source, R.id.activity_new_login_edt_password, "field 'activityNewLoginEdtPassword'", EditText.class);
    target.activityNewLoginTvCode = Utils.findRequiredViewAsType(source, R.id.activity_new_login_tv_code, "field 'activityNewLoginTvCode'", CountDownButton.class);
    target.activityNewLoginBtnPassword = Utils.findRequiredViewAsType(source, R.id.activity_new_login_btn_password, "field 'activityNewLoginBtnPassword'", TextView.class);
    target.activityNewLoginTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.activity_new_login_tv_user_agreement, "field 'activityNewLoginTvUserAgreement'", TextView.class);
    target.activityNewLoginTvAgree = Utils.findRequiredViewAsType(source, R.id.activity_new_login_tv_agree, "field 'activityNewLoginTvAgree'", TextView.class);
    target.activityNewLoginBtn = Utils.findRequiredViewAsType(source, R.id.activity_new_login_btn, "field 'activityNewLoginBtn'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.activityNewLoginTvTag = Utils.findRequiredViewAsType(source, R.id.activity_new_login_tv_tag, "field 'activityNewLoginTvTag'", TextView.class);
    target.activityNewLoginImgClaer = Utils.findRequiredViewAsType(source, R.id.activity_new_login_img_claer, "field 'activityNewLoginImgClaer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind reaches this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the bindings are
    // released.
    target.activityNewLoginImgLogo = null;
    target.activityNewLoginEdtPhone = null;
    target.activityNewLoginEdtPassword = null;
    target.activityNewLoginTvCode = null;
    target.activityNewLoginBtnPassword = null;
    target.activityNewLoginTvUserAgreement = null;
    target.activityNewLoginTvAgree = null;
    target.activityNewLoginBtn = null;
    target.container = null;
    target.activityNewLoginTvTag = null;
    target.activityNewLoginImgClaer = null;
  }
}
