/*
 * Looks up the four views of ExamineBigImageActivity by their resource ids, writes them into the
 * activity's fields, and clears those fields again on unbind.
 */
package com.lanlatix.app.activity.examinebigimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class ExamineBigImageActivity_ViewBinding implements Unbinder {
  private ExamineBigImageActivity target;

  @UiThread
  public ExamineBigImageActivity_ViewBinding(ExamineBigImageActivity target) {
    // The decor view is the search root, so the lookup covers the whole window; the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineBigImageActivity_ViewBinding(ExamineBigImageActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // given class.
    target.actExaminebigimageRelBack = Utils.findRequiredViewAsType(source, R.id.act_examinebigimage_rel_back, "field 'actExaminebigimageRelBack'", RelativeLayout.class);
    target.actExaminebigimageTvNumber = Utils.findRequiredViewAsType(source, R.id.act_examinebigimage_tv_number, "field 'actExaminebigimageTvNumber'", TextView.class);
    target.actExaminebigimageRelTitle = Utils.findRequiredViewAsType(source, R.id.act_examinebigimage_rel_title, "field 'actExaminebigimageRelTitle'", RelativeLayout.class);
    target.actExaminedigimageVp = Utils.findRequiredViewAsType(source, R.id.act_examinedigimage_vp, "field 'actExaminedigimageVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineBigImageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.actExaminebigimageRelBack = null;
    target.actExaminebigimageTvNumber = null;
    target.actExaminebigimageRelTitle = null;
    target.actExaminedigimageVp = null;
  }
}
