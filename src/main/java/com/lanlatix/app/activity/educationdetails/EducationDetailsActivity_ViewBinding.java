/*
 * Binds EducationDetailsActivity's video view and three text views by id when constructed. unbind
 * nulls those four fields and throws if it is called a second time.
 */
package com.lanlatix.app.activity.educationdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class EducationDetailsActivity_ViewBinding implements Unbinder {
  private EducationDetailsActivity target;

  @UiThread
  public EducationDetailsActivity_ViewBinding(EducationDetailsActivity target) {
    // With no source view given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationDetailsActivity_ViewBinding(EducationDetailsActivity target, View source) {
    this.target = target;

    // The video must be a VideoView in the layout. A missing id or a view of another type throws
    // with the field named, so binding fails right away.
    target.activityEducationDetailsVideo = Utils.findRequiredViewAsType(source, R.id.activity_education_details_video, "field 'activityEducationDetailsVideo'", VideoView.class);
    target.activityEducationDetailsTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_education_details_tv_title, "field 'activityEducationDetailsTvTitle'", TextView.class);
    target.activityEducationDetailsTvLabel = Utils.findRequiredViewAsType(source, R.id.activity_education_details_tv_label, "field 'activityEducationDetailsTvLabel'", TextView.class);
    target.activityEducationDetailsTvContent = Utils.findRequiredViewAsType(source, R.id.activity_education_details_tv_content, "field 'activityEducationDetailsTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which makes this the only unbind call that passes the
    // check.
    this.target = null;

    target.activityEducationDetailsVideo = null;
    target.activityEducationDetailsTvTitle = null;
    target.activityEducationDetailsTvLabel = null;
    target.activityEducationDetailsTvContent = null;
  }
}
