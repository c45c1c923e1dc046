/*
 * Connects OrganizationDetailsActivity's five view fields to the views in its layout by id and
 * clears them again. Construction looks each id up under a root view and casts the view to the
 * field's type. unbind nulls every field and can run only once per binding.
 */
package com.lanlatix.app.activity.organizationdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class OrganizationDetailsActivity_ViewBinding implements Unbinder {
  private OrganizationDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  @UiThread
  public OrganizationDetailsActivity_ViewBinding(OrganizationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationDetailsActivity_ViewBinding(OrganizationDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout and the fields must agree.
    target.activityOrganizationDetailsImgPortrait = Utils.findRequiredViewAsType(source, R.id.activity_organization_details_img_portrait, "field 'activityOrganizationDetailsImgPortrait'", ImageView.class);
    target.activityOrganizationDetailsTvName = Utils.findRequiredViewAsType(source, R.id.activity_organization_details_tv_name, "field 'activityOrganizationDetailsTvName'", TextView.class);
    target.activityOrganizationDetailsTvProperty = Utils.findRequiredViewAsType(source, R.id.activity_organization_details_tv_property, "field 'activityOrganizationDetailsTvProperty'", TextView.class);
    target.activityOrganizationDetailsTvContent = Utils.findRequiredViewAsType(source, R.id.activity_organization_details_tv_content, "field 'activityOrganizationDetailsTvContent'", TextView.class);
    target.activityOrganizationDetailsRv = Utils.findRequiredViewAsType(source, R.id.activity_organization_details_rv, "field 'activityOrganizationDetailsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityOrganizationDetailsImgPortrait = null;
    target.activityOrganizationDetailsTvName = null;
    target.activityOrganizationDetailsTvProperty = null;
    target.activityOrganizationDetailsTvContent = null;
    target.activityOrganizationDetailsRv = null;
  }
}
