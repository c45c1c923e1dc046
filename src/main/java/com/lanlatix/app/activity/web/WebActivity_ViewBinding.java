/*
 * Sets and clears WebActivity's WebView field. The one-argument constructor looks the view up in
 * the window's decor view, the other in a given view, and unbind nulls the field.
 */
package com.lanlatix.app.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Binding fails at once if activity_web_web is missing or is not a WebView.
    target.activityWebWeb = Utils.findRequiredViewAsType(source, R.id.activity_web_web, "field 'activityWebWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWebWeb = null;
  }
}
