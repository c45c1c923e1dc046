/*
 * Looks up the feedback screen's text field and confirm button by resource id, stores them in
 * FeedbackActivity's fields, and clears them on unbind.
 */
package com.lanlatix.app.activity.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view has another type.
    target.activityFeedbackEdtContent = Utils.findRequiredViewAsType(source, R.id.activity_feedback_edt_content, "field 'activityFeedbackEdtContent'", EditText.class);
    target.activityFeedbackBtnConfirm = Utils.findRequiredViewAsType(source, R.id.activity_feedback_btn_confirm, "field 'activityFeedbackBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityFeedbackEdtContent = null;
    target.activityFeedbackBtnConfirm = null;
  }
}
