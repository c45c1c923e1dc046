/*
 * Binds the eight TextView fields of IncreaseAmountActivity to views in its layout by id, and
 * clears them again on unbind. The constructor looks each field up in a source view, and unbind
 * nulls the same fields, so a field added to one list must also be added to the other. An instance
 * can be unbound only once.
 */
package com.lanlatix.app.activity.increaseamount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class IncreaseAmountActivity_ViewBinding implements Unbinder {
  private IncreaseAmountActivity target;

  @UiThread
  public IncreaseAmountActivity_ViewBinding(IncreaseAmountActivity target) {
    // With no source given, lookups search the window's decor view, so the activity's content must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncreaseAmountActivity_ViewBinding(IncreaseAmountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name appears in that error message.
    target.activityIncreaseAmountTvIdcardCredit = Utils.findRequiredViewAsType(source, R.id.activity_increase_amount_tv_idcard_credit, "field 'activityIncreaseAmountTvIdcardCredit'", TextView.class);
    target.activityIncreaseAmountLayoutIdcard = Utils.findRequiredViewAsType(source, R.id.activity_increase_amount_layout_idcard, "field 'activityIncreaseAmountLayoutIdcard'", TextView.class);
    target.activityIncreaseAmountTvDegreeCredit = Utils.findRequiredViewAsType(source, R.id.activity_increase_amount_tv_degree_credit, "field 'activityIncreaseAmountTvDegreeCredit'", TextView.class);
    target.activityIncreaseAmountLayoutDegreeCertificate = Utils.findRequiredViewAsType(source, R.id.activity_increase_amount_layout_degree_certificate, "field 'activityIncreaseAmountLayoutDegreeCertificate'", TextView.class);
    target.activityIncreaseAmountTvDriveLicenseCredit = Utils.findRequiredViewAsType(source, R.id.activity_increase_amount_tv_drive_license_credit, "field 'activityIncreaseAmountTvDriveLicenseCredit'", TextView.class);
    target.activityIncreaseAmountLayoutDrivingLicence = Utils.findRequiredViewAsType(source, R.id.activity_increase_amount_layout_driving_licence, "field 'activityIncreaseAmountLayoutDrivingLicence'", TextView.class);
    target.activityIncreaseAmountTvJobCredit = Utils.findRequiredViewAsType(source, R.id.activity_increase_amount_tv_job_credit, "field 'activityIncreaseAmountTvJobCredit'", TextView.class);
    target.activityIncreaseAmountLayoutJobTitleInfo = Utils.findRequiredViewAsType(source, R.id.activity_increase_amount_layout_job_title_info, "field 'activityIncreaseAmountLayoutJobTitleInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreaseAmountActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so afterwards the binding holds no reference to the
    // activity.
    this.target = null;

    target.activityIncreaseAmountTvIdcardCredit = null;
    target.activityIncreaseAmountLayoutIdcard = null;
    target.activityIncreaseAmountTvDegreeCredit = null;
    target.activityIncreaseAmountLayoutDegreeCertificate = null;
    target.activityIncreaseAmountTvDriveLicenseCredit = null;
    target.activityIncreaseAmountLayoutDrivingLicence = null;
    target.activityIncreaseAmountTvJobCredit = null;
    target.activityIncreaseAmountLayoutJobTitleInfo = null;
  }
}
