/*
 * Assigns the fragment's five view fields from views found by id in the given source view, and
 * nulls them again on unbind. A missing view or one of the wrong type fails during construction.
 */
package com.lanlatix.app.fragment.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.btnEquipment = Utils.findRequiredViewAsType(source, R.id.btn_equipment, "field 'btnEquipment'", TextView.class);
    target.btnShop = Utils.findRequiredViewAsType(source, R.id.btn_shop, "field 'btnShop'", TextView.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btnLocation'", TextView.class);
    target.fragmentFrame = Utils.findRequiredViewAsType(source, R.id.fragment_frame, "field 'fragmentFrame'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // unbind works once. The target is cleared right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEquipment = null;
    target.btnShop = null;
    target.btnLocation = null;
    target.fragmentFrame = null;
    target.viewPager = null;
  }
}
