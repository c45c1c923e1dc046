/*
 * Binds MainActivity's annotated view fields to views looked up by id, and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one accepts
 * any root view. Each lookup is required, so a missing id or a view of the wrong type throws
 * instead of leaving a null field. unbind nulls every field and the stored target, and a second
 * call throws IllegalStateException.
 */
package com.lanlatix.app.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when the lookup fails.
    target.activityMainTvHome = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_home, "field 'activityMainTvHome'", TextView.class);
    target.activityMainTvClassify = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_classify, "field 'activityMainTvClassify'", TextView.class);
    target.activityMainTvDynamic = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_dynamic, "field 'activityMainTvDynamic'", TextView.class);
    target.activityMainTvShopcart = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_shopcart, "field 'activityMainTvShopcart'", TextView.class);
    target.activityMainTvMine = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_mine, "field 'activityMainTvMine'", TextView.class);
    target.tabhost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabhost'", FragmentTabHost.class);
    target.activityMainTvSum = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_sum, "field 'activityMainTvSum'", TextView.class);
    target.activityMainRelShopcart = Utils.findRequiredViewAsType(source, R.id.activity_main_rel_shopcart, "field 'activityMainRelShopcart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.activityMainTvHome = null;
    target.activityMainTvClassify = null;
    target.activityMainTvDynamic = null;
    target.activityMainTvShopcart = null;
    target.activityMainTvMine = null;
    target.tabhost = null;
    target.activityMainTvSum = null;
    target.activityMainRelShopcart = null;
  }
}
