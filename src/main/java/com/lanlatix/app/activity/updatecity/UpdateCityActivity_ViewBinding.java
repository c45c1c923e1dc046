/*
 * Connects UpdateCityActivity's three view fields to their views by id, and clears them again.
 * When only the activity is given, the window's decor view is the search root. Each lookup is
 * required, so a missing id or a view of another type fails at binding time instead of later.
 * unbind nulls the stored target first and then the fields.
 */
package com.lanlatix.app.activity.updatecity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.lanlatix.app.utils.widget.IndexBar;

public class UpdateCityActivity_ViewBinding implements Unbinder {
  private UpdateCityActivity target;

  @UiThread
  public UpdateCityActivity_ViewBinding(UpdateCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateCityActivity_ViewBinding(UpdateCityActivity target, View source) {
    this.target = target;

    target.activityUpdateCityRv = Utils.findRequiredViewAsType(source, R.id.activity_update_city_rv, "field 'activityUpdateCityRv'", RecyclerView.class);
    target.activityUpdateCityIndexBar = Utils.findRequiredViewAsType(source, R.id.activity_update_city_index_bar, "field 'activityUpdateCityIndexBar'", IndexBar.class);
    target.activityUpdateCityTvSideBar = Utils.findRequiredViewAsType(source, R.id.activity_update_city_tv_side_bar, "field 'activityUpdateCityTvSideBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCityActivity target = this.target;
    // A second unbind finds the target already null, so clearing twice is reported with
    // IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer points at the views through its
    // fields.
    target.activityUpdateCityRv = null;
    target.activityUpdateCityIndexBar = null;
    target.activityUpdateCityTvSideBar = null;
  }
}
