/*
 * Binds the views of ReleaseDemandActivity's layout to the activity's fields and clears them
 * again, in the Butter Knife view-binding form. The constructor looks up each id beneath a source
 * view and writes the result straight into the activity's fields, so those fields must be visible
 * from this package. unbind() sets each of those same fields back to null and drops the reference
 * to the activity. Binding must come first, and unbind() may run only once, because a second call
 * throws. A missing id, or an id bound to a view of the wrong class, makes the constructor fail
 * rather than leave a field null.
 */
package com.lanlatix.app.activity.releasedemand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

/**
 * As a Butter Knife Unbinder, this object releases its views when unbind() is called.
 */
public class ReleaseDemandActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it becomes null after unbind(), which is how a repeated
   * call is detected.
   */
  private ReleaseDemandActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the whole window hierarchy is searched;
   * the activity's content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public ReleaseDemandActivity_ViewBinding(ReleaseDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller pass any root view; each id is searched beneath source, and the string argument
   * names the field in the error raised when the view is missing.
   */
  @UiThread
  public ReleaseDemandActivity_ViewBinding(ReleaseDemandActivity target, View source) {
    this.target = target;

    // This field is bound as a plain View with no type check, so a view of any class at this id is
    // accepted.
    target.activityReleaseDemandView = Utils.findRequiredView(source, R.id.activity_release_demand_view, "field 'activityReleaseDemandView'");
    // findRequiredViewAsType also checks the found view against the given class and fails on a
    // mismatch, e.g. if activity_release_demand_img_resource were laid out as a TextView.
    target.activityReleaseDemandImgResource = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_img_resource, "field 'activityReleaseDemandImgResource'", ImageView.class);
    target.activityReleaseDemandTvResource = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_tv_resource, "field 'activityReleaseDemandTvResource'", TextView.class);
    target.activityReleaseDemandImgDescription = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_img_description, "field 'activityReleaseDemandImgDescription'", ImageView.class);
    target.activityReleaseDemandTvDescription = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_tv_description, "field 'activityReleaseDemandTvDescription'", TextView.class);
    target.activityReleaseDemandImgTime = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_img_time, "field 'activityReleaseDemandImgTime'", ImageView.class);
    target.activityReleaseDemandTvTime = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_tv_time, "field 'activityReleaseDemandTvTime'", TextView.class);
    target.activityReleaseDemandLayoutTitleTag = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_layout_title_tag, "field 'activityReleaseDemandLayoutTitleTag'", LinearLayout.class);
    target.activityReleaseDemandImgDottedLeft = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_img_dotted_left, "field 'activityReleaseDemandImgDottedLeft'", ImageView.class);
    target.activityReleaseDemandImgDottedRight = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_img_dotted_right, "field 'activityReleaseDemandImgDottedRight'", ImageView.class);
    // The RecyclerView is only looked up here; neither its adapter nor its layout manager is set
    // by this class.
    target.activityReleaseDemandRv = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_rv, "field 'activityReleaseDemandRv'", RecyclerView.class);
    target.activityReleaseDemandTvLast = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_tv_last, "field 'activityReleaseDemandTvLast'", TextView.class);
    target.activityReleaseDemandTvNext = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_tv_next, "field 'activityReleaseDemandTvNext'", TextView.class);
    target.activityReleaseDemandEdt = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_edt, "field 'activityReleaseDemandEdt'", EditText.class);
    target.activityReleaseDemandTvNumber = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_tv_number, "field 'activityReleaseDemandTvNumber'", TextView.class);
    target.activityReleaseDemandRel = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_rel, "field 'activityReleaseDemandRel'", RelativeLayout.class);
    target.activityReleaseDemandRelTime = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_rel_time, "field 'activityReleaseDemandRelTime'", RelativeLayout.class);
    target.activityReleaseDemandTvDatePicker = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_tv_date_picker, "field 'activityReleaseDemandTvDatePicker'", TextView.class);
    target.activityReleaseDemandImgLabel = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_img_label, "field 'activityReleaseDemandImgLabel'", ImageView.class);
    target.activityReleaseDemandRelLabel = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_rel_label, "field 'activityReleaseDemandRelLabel'", RelativeLayout.class);
    target.activityReleaseDemandImgDescriptionIcon = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_img_description_icon, "field 'activityReleaseDemandImgDescriptionIcon'", ImageView.class);
    target.activityReleaseDemandRelDescription = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_rel_description, "field 'activityReleaseDemandRelDescription'", RelativeLayout.class);
    target.activityReleaseImgArrow = Utils.findRequiredViewAsType(source, R.id.activity_release_img_arrow, "field 'activityReleaseImgArrow'", ImageView.class);
    target.activityReleaseDemandRelDatePicker = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_rel_date_picker, "field 'activityReleaseDemandRelDatePicker'", RelativeLayout.class);
    target.activityReleaseDemandEdtSite = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_edt_site, "field 'activityReleaseDemandEdtSite'", EditText.class);
    target.activityReleaseDemandRelSite = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_rel_site, "field 'activityReleaseDemandRelSite'", RelativeLayout.class);
    target.activityReleaseDemandEdtPhone = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_edt_phone, "field 'activityReleaseDemandEdtPhone'", EditText.class);
    target.activityReleaseDemandRelPhone = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_rel_phone, "field 'activityReleaseDemandRelPhone'", RelativeLayout.class);
    target.activityReleaseDemandTvLabel = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_tv_label, "field 'activityReleaseDemandTvLabel'", TextView.class);
    target.activityReleaseDemandTvDescriptionText = Utils.findRequiredViewAsType(source, R.id.activity_release_demand_tv_description_text, "field 'activityReleaseDemandTvDescriptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before nulling the field, so the clearing steps below still
    // have the activity to write to.
    ReleaseDemandActivity target = this.target;
    // A second unbind() on an already cleared binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field, matching the constructor's list one for one, so the activity no
    // longer holds its views after unbinding.
    target.activityReleaseDemandView = null;
    target.activityReleaseDemandImgResource = null;
    target.activityReleaseDemandTvResource = null;
    target.activityReleaseDemandImgDescription = null;
    target.activityReleaseDemandTvDescription = null;
    target.activityReleaseDemandImgTime = null;
    target.activityReleaseDemandTvTime = null;
    target.activityReleaseDemandLayoutTitleTag = null;
    target.activityReleaseDemandImgDottedLeft = null;
    target.activityReleaseDemandImgDottedRight = null;
    target.activityReleaseDemandRv = null;
    target.activityReleaseDemandTvLast = null;
    target.activityReleaseDemandTvNext = null;
    target.activityReleaseDemandEdt = null;
    target.activityReleaseDemandTvNumber = null;
    target.activityReleaseDemandRel = null;
    target.activityReleaseDemandRelTime = null;
    target.activityReleaseDemandTvDatePicker = null;
    target.activityReleaseDemandImgLabel = null;
    target.activityReleaseDemandRelLabel = null;
    target.activityReleaseDemandImgDescriptionIcon = null;
    target.activityReleaseDemandRelDescription = null;
    target.activityReleaseImgArrow = null;
    target.activityReleaseDemandRelDatePicker = null;
    target.activityReleaseDemandEdtSite = null;
    target.activityReleaseDemandRelSite = null;
    target.activityReleaseDemandEdtPhone = null;
    target.activityReleaseDemandRelPhone = null;
    target.activityReleaseDemandTvLabel = null;
    target.activityReleaseDemandTvDescriptionText = null;
  }
}
