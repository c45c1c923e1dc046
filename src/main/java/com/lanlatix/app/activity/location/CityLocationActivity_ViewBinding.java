/*
 * Binds CityLocationActivity's single RecyclerView field by id and clears it on unbind. A missing
 * id, or a view that is not a RecyclerView, makes binding throw IllegalStateException.
 */
package com.lanlatix.app.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class CityLocationActivity_ViewBinding implements Unbinder {
  private CityLocationActivity target;

  @UiThread
  public CityLocationActivity_ViewBinding(CityLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityLocationActivity_ViewBinding(CityLocationActivity target, View source) {
    this.target = target;

    target.activityCityLocationRv = Utils.findRequiredViewAsType(source, R.id.activity_city_location_rv, "field 'activityCityLocationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityLocationActivity target = this.target;
    // A repeated unbind throws here. The target reference is cleared before the field, so this
    // check catches the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCityLocationRv = null;
  }
}
