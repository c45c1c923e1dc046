/*
 * Binds the about screen's one TextView, the service phone line, onto AboutActivity and clears it
 * again on unbind.
 */
package com.lanlatix.app.activity.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

// Generated code from Butter Knife. Do not modify!
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view passed, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Fails at once, naming the field, if the id is missing or the view is not a TextView.
    target.activityAboutTvMobile = Utils.findRequiredViewAsType(source, R.id.activity_about_tv_mobile, "field 'activityAboutTvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAboutTvMobile = null;
  }
}
