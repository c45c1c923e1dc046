/*
 * Looks up the nine views of SettingActivity by id, stores them in the activity's fields, and
 * nulls them on unbind. The one-argument constructor uses the activity's decor view as the search
 * root. unbind clears target first, so it can run only once.
 */
package com.lanlatix.app.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Delegates to the two-argument constructor, so both paths bind the same views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or its view has a
    // different type, so the layout must provide all nine views.
    target.activitySettingTextPlayPasswrod = Utils.findRequiredViewAsType(source, R.id.activity_setting_text_play_passwrod, "field 'activitySettingTextPlayPasswrod'", TextView.class);
    target.activitySettingTextPlay = Utils.findRequiredViewAsType(source, R.id.activity_setting_text_play, "field 'activitySettingTextPlay'", TextView.class);
    target.activitySettingTextPhone = Utils.findRequiredViewAsType(source, R.id.activity_setting_text_phone, "field 'activitySettingTextPhone'", TextView.class);
    target.activitySettingTextCleanCache = Utils.findRequiredViewAsType(source, R.id.activity_setting_text_clean_cache, "field 'activitySettingTextCleanCache'", TextView.class);
    target.activitySettingLayoutClean = Utils.findRequiredViewAsType(source, R.id.activity_setting_layout_clean, "field 'activitySettingLayoutClean'", LinearLayout.class);
    target.activitySettingTextUserPrivacy = Utils.findRequiredViewAsType(source, R.id.activity_setting_text_user_privacy, "field 'activitySettingTextUserPrivacy'", TextView.class);
    target.activitySettingTextAbout = Utils.findRequiredViewAsType(source, R.id.activity_setting_text_about, "field 'activitySettingTextAbout'", TextView.class);
    target.activitySettingTextFeedback = Utils.findRequiredViewAsType(source, R.id.activity_setting_text_feedback, "field 'activitySettingTextFeedback'", TextView.class);
    target.activitySettingTextLogout = Utils.findRequiredViewAsType(source, R.id.activity_setting_text_logout, "field 'activitySettingTextLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.activitySettingTextPlayPasswrod = null;
    target.activitySettingTextPlay = null;
    target.activitySettingTextPhone = null;
    target.activitySettingTextCleanCache = null;
    target.activitySettingLayoutClean = null;
    target.activitySettingTextUserPrivacy = null;
    target.activitySettingTextAbout = null;
    target.activitySettingTextFeedback = null;
    target.activitySettingTextLogout = null;
  }
}
