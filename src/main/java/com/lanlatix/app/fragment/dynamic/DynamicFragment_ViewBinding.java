/*
 * Binds DynamicFragment's eight view fields by id to views in the inflated layout, and nulls them
 * on unbind. The constructor is marked for the UI thread and takes the fragment's root view as
 * source. A missing id or a view of the wrong class makes findRequiredView or
 * findRequiredViewAsType throw, with the field named in the message. unbind clears target first,
 * so a second call throws IllegalStateException instead of running again.
 */
package com.lanlatix.app.fragment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.fragmentDynamicTvOne = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_tv_one, "field 'fragmentDynamicTvOne'", TextView.class);
    target.fragmentDynamicTvTwo = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_tv_two, "field 'fragmentDynamicTvTwo'", TextView.class);
    target.fragmentDynamicTvThree = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_tv_three, "field 'fragmentDynamicTvThree'", TextView.class);
    target.fragmentDynamicTvVp = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_tv_vp, "field 'fragmentDynamicTvVp'", ViewPager.class);
    // findRequiredView is used without a class because the field is a plain View, so any view with
    // this id fits.
    target.fragmentDynamicView = Utils.findRequiredView(source, R.id.fragment_dynamic_view, "field 'fragmentDynamicView'");
    target.fragmentDynamicLayout = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_layout, "field 'fragmentDynamicLayout'", LinearLayout.class);
    target.fragmentDynamicBtnRelease = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_btn_release, "field 'fragmentDynamicBtnRelease'", FloatingActionButton.class);
    target.fragmentDynamicTvFour = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_tv_four, "field 'fragmentDynamicTvFour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, DynamicFragment sees null in each of these fields, so code that runs later
    // must not touch them.
    target.fragmentDynamicTvOne = null;
    target.fragmentDynamicTvTwo = null;
    target.fragmentDynamicTvThree = null;
    target.fragmentDynamicTvVp = null;
    target.fragmentDynamicView = null;
    target.fragmentDynamicLayout = null;
    target.fragmentDynamicBtnRelease = null;
    target.fragmentDynamicTvFour = null;
  }
}
