/*
 * Binds the four views of the post screen: it looks each one up by ID under a root view, checks
 * its type, and stores it in the activity's field; unbind clears those fields again.
 */
package com.lanlatix.app.activity.releasedynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  private ReleaseDynamicActivity target;

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.activityReleasedynamicEdtContent = Utils.findRequiredViewAsType(source, R.id.activity_releasedynamic_edt_content, "field 'activityReleasedynamicEdtContent'", EditText.class);
    target.activityReleasedynamicTvNumber = Utils.findRequiredViewAsType(source, R.id.activity_releasedynamic_tv_number, "field 'activityReleasedynamicTvNumber'", TextView.class);
    target.activityReleasedynamicRel = Utils.findRequiredViewAsType(source, R.id.activity_releasedynamic_rel, "field 'activityReleasedynamicRel'", RelativeLayout.class);
    target.activityReleasedynamicGv = Utils.findRequiredViewAsType(source, R.id.activity_releasedynamic_gv, "field 'activityReleasedynamicGv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityReleasedynamicEdtContent = null;
    target.activityReleasedynamicTvNumber = null;
    target.activityReleasedynamicRel = null;
    target.activityReleasedynamicGv = null;
  }
}
