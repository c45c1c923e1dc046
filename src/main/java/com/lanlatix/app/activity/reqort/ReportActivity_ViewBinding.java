/*
 * ButterKnife binding for ReportActivity. The constructor finds each of the ten annotated views by
 * id under a root view, checks its type and stores it into the matching activity field. unbind
 * nulls those fields again, so the activity holds its view references only between these two
 * calls.
 */
package com.lanlatix.app.activity.reqort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.lanlatix.app.view.FlowRadioGroup;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Without an explicit root, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class makes construction fail,
    // and the quoted field name is used in the error message.
    target.activityReportAdRb = Utils.findRequiredViewAsType(source, R.id.activity_report_ad_rb, "field 'activityReportAdRb'", RadioButton.class);
    target.activityReportEroticismRb = Utils.findRequiredViewAsType(source, R.id.activity_report_eroticism_rb, "field 'activityReportEroticismRb'", RadioButton.class);
    target.activityReportDeceivePraiseRb = Utils.findRequiredViewAsType(source, R.id.activity_report_deceive_praise_rb, "field 'activityReportDeceivePraiseRb'", RadioButton.class);
    target.activityReportShowAgainRb = Utils.findRequiredViewAsType(source, R.id.activity_report_show_again_rb, "field 'activityReportShowAgainRb'", RadioButton.class);
    target.activityReportCopyRb = Utils.findRequiredViewAsType(source, R.id.activity_report_copy_rb, "field 'activityReportCopyRb'", RadioButton.class);
    target.activityReportOtherRb = Utils.findRequiredViewAsType(source, R.id.activity_report_other_rb, "field 'activityReportOtherRb'", RadioButton.class);
    // The group is bound as FlowRadioGroup, so the layout must use that class or a subclass for
    // this id.
    target.activityReportLeaderFlow = Utils.findRequiredViewAsType(source, R.id.activity_report_leader_flow, "field 'activityReportLeaderFlow'", FlowRadioGroup.class);
    target.activityReportEdtContent = Utils.findRequiredViewAsType(source, R.id.activity_report_edt_content, "field 'activityReportEdtContent'", EditText.class);
    target.activityReportRelEdit = Utils.findRequiredViewAsType(source, R.id.activity_report_rel_edit, "field 'activityReportRelEdit'", RelativeLayout.class);
    target.activityReportTvCommit = Utils.findRequiredViewAsType(source, R.id.activity_report_tv_commit, "field 'activityReportTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws
    // IllegalStateException instead of running again.
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.activityReportAdRb = null;
    target.activityReportEroticismRb = null;
    target.activityReportDeceivePraiseRb = null;
    target.activityReportShowAgainRb = null;
    target.activityReportCopyRb = null;
    target.activityReportOtherRb = null;
    target.activityReportLeaderFlow = null;
    target.activityReportEdtContent = null;
    target.activityReportRelEdit = null;
    target.activityReportTvCommit = null;
  }
}
