/*
 * Looks up the activity's three views by id and assigns them to its package-visible fields, and
 * unbind clears them again. Each lookup goes through findRequiredViewAsType, which fails when the
 * view is missing from the layout or has the wrong type.
 */
package com.lanlatix.app.activity.alipayattestation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class AlipayAttestationActivity_ViewBinding implements Unbinder {
  private AlipayAttestationActivity target;

  @UiThread
  public AlipayAttestationActivity_ViewBinding(AlipayAttestationActivity target) {
    // The window's decor view is the lookup root, so this only works after the layout has been set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAttestationActivity_ViewBinding(AlipayAttestationActivity target, View source) {
    this.target = target;

    target.activityAlipayAttestationEdtName = Utils.findRequiredViewAsType(source, R.id.activity_alipay_attestation_edt_name, "field 'activityAlipayAttestationEdtName'", EditText.class);
    target.activityAlipayAttestationEdtCartnumber = Utils.findRequiredViewAsType(source, R.id.activity_alipay_attestation_edt_cartnumber, "field 'activityAlipayAttestationEdtCartnumber'", EditText.class);
    target.activityAlipayAttestationTvNext = Utils.findRequiredViewAsType(source, R.id.activity_alipay_attestation_tv_next, "field 'activityAlipayAttestationTvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayAttestationActivity target = this.target;
    // Because target is nulled below, a second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.activityAlipayAttestationEdtName = null;
    target.activityAlipayAttestationEdtCartnumber = null;
    target.activityAlipayAttestationTvNext = null;
  }
}
