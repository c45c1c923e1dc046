/*
 * Binds the address form's views into the activity's fields by resource id and clears them again
 * on unbind. Each lookup goes through Butterknife's findRequiredViewAsType. A layout that lacks
 * one of these ids, or holds a view of another type there, makes construction fail instead of
 * leaving a field null.
 */
package com.lanlatix.app.activity.adduseraddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class AddUserAddressActivity_ViewBinding implements Unbinder {
  private AddUserAddressActivity target;

  @UiThread
  public AddUserAddressActivity_ViewBinding(AddUserAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserAddressActivity_ViewBinding(AddUserAddressActivity target, View source) {
    this.target = target;

    target.activityAddUserAddressEdtConsignee = Utils.findRequiredViewAsType(source, R.id.activity_add_user_address_edt_consignee, "field 'activityAddUserAddressEdtConsignee'", EditText.class);
    target.activityAddUserAddressEdtPhone = Utils.findRequiredViewAsType(source, R.id.activity_add_user_address_edt_phone, "field 'activityAddUserAddressEdtPhone'", EditText.class);
    target.activityAddUserAddressEdtCity = Utils.findRequiredViewAsType(source, R.id.activity_add_user_address_edt_city, "field 'activityAddUserAddressEdtCity'", TextView.class);
    target.btnSelectAddress = Utils.findRequiredViewAsType(source, R.id.btn_select_address, "field 'btnSelectAddress'", LinearLayout.class);
    target.activityAddUserAddressEdtDetailAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_user_address_edt_detail_address, "field 'activityAddUserAddressEdtDetailAddress'", EditText.class);
    target.activityAddUserAddressTvSubmit = Utils.findRequiredViewAsType(source, R.id.activity_add_user_address_tv_submit, "field 'activityAddUserAddressTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the binding from keeping the activity's views reachable
    // after unbind.
    target.activityAddUserAddressEdtConsignee = null;
    target.activityAddUserAddressEdtPhone = null;
    target.activityAddUserAddressEdtCity = null;
    target.btnSelectAddress = null;
    target.activityAddUserAddressEdtDetailAddress = null;
    target.activityAddUserAddressTvSubmit = null;
  }
}
