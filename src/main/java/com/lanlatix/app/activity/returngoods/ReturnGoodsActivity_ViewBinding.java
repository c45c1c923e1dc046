/*
 * Connects the return-goods screen's fields to its layout. The constructor looks up each view by
 * id under the given root and stores it in the matching field of the activity, and unbind clears
 * them all. Butter Knife's findRequiredViewAsType throws when a view is missing or of another
 * type, naming the field from the description string. A layout change that drops or retypes one of
 * these ids therefore fails at binding time.
 */
package com.lanlatix.app.activity.returngoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class ReturnGoodsActivity_ViewBinding implements Unbinder {
  private ReturnGoodsActivity target;

  @UiThread
  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target, View source) {
    this.target = target;

    // The field names must match the activity's bound fields, which are package-private so they
    // can be assigned from here.
    target.activityReturnGoodsTvDelivery = Utils.findRequiredViewAsType(source, R.id.activity_return_goods_tv_delivery, "field 'activityReturnGoodsTvDelivery'", AppCompatCheckedTextView.class);
    target.activityReturnGoodsTvSelf = Utils.findRequiredViewAsType(source, R.id.activity_return_goods_tv_self, "field 'activityReturnGoodsTvSelf'", AppCompatCheckedTextView.class);
    target.activityReturnGoodsLayoutDelivery = Utils.findRequiredViewAsType(source, R.id.activity_return_goods_layout_delivery, "field 'activityReturnGoodsLayoutDelivery'", LinearLayout.class);
    target.activityReturnGoodsEdtCompany = Utils.findRequiredViewAsType(source, R.id.activity_return_goods_edt_company, "field 'activityReturnGoodsEdtCompany'", EditText.class);
    target.activityReturnGoodsTvNumber = Utils.findRequiredViewAsType(source, R.id.activity_return_goods_tv_number, "field 'activityReturnGoodsTvNumber'", TextView.class);
    target.activityReturnGoodsLayoutSelf = Utils.findRequiredViewAsType(source, R.id.activity_return_goods_layout_self, "field 'activityReturnGoodsLayoutSelf'", LinearLayout.class);
    target.activityReturnGoodsEdtName = Utils.findRequiredViewAsType(source, R.id.activity_return_goods_edt_name, "field 'activityReturnGoodsEdtName'", EditText.class);
    target.activityReturnGoodsEdtMobile = Utils.findRequiredViewAsType(source, R.id.activity_return_goods_edt_mobile, "field 'activityReturnGoodsEdtMobile'", EditText.class);
    target.activityReturnGoodsTvSubmit = Utils.findRequiredViewAsType(source, R.id.activity_return_goods_tv_submit, "field 'activityReturnGoodsTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the fields so
    // this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the layout.
    target.activityReturnGoodsTvDelivery = null;
    target.activityReturnGoodsTvSelf = null;
    target.activityReturnGoodsLayoutDelivery = null;
    target.activityReturnGoodsEdtCompany = null;
    target.activityReturnGoodsTvNumber = null;
    target.activityReturnGoodsLayoutSelf = null;
    target.activityReturnGoodsEdtName = null;
    target.activityReturnGoodsEdtMobile = null;
    target.activityReturnGoodsTvSubmit = null;
  }
}
