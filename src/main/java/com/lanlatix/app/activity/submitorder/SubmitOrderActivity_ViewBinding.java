/*
 * Wires the views of the order-submission screen into SubmitOrderActivity's fields and later
 * clears them, following Butter Knife's Unbinder contract. A constructor looks up each view by
 * resource id under a root view, casts it to the field's declared type and assigns it straight
 * into the activity. Those activity fields therefore cannot be private and must live in this
 * package. unbind() may be called once: it drops the stored activity and nulls every field the
 * constructor set, so the activity stops holding view references. The activity may use the fields
 * between binding and unbinding; after unbind they are null.
 */
package com.lanlatix.app.activity.submitorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled, kept so unbind() can reach them; set to null there to
   * mark the binding as cleared.
   */
  private SubmitOrderActivity target;

  /**
   * Binds against the window's decor view, the root of everything the activity shows, so it has to
   * run after the activity's content view is set or the first lookup fails; target must not be
   * null because getWindow() is called on it.
   */
  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root, such as a separately inflated view; every id below must exist
   * somewhere under source.
   */
  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view with this id under source and casts it to the given
    // class; a missing view or a wrong type throws, and the quoted string names the field in that
    // error. If a lookup fails midway, the fields bound before it stay set on the activity.
    target.activityNewSubmitOrderTvConsigneeHint = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_consignee_hint, "field 'activityNewSubmitOrderTvConsigneeHint'", TextView.class);
    target.activityNewSubmitOrderTvConsignee = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_consignee, "field 'activityNewSubmitOrderTvConsignee'", TextView.class);
    target.activityNewSubmitOrderTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_phone_num, "field 'activityNewSubmitOrderTvPhoneNum'", TextView.class);
    target.activityNewSubmitOrderTvDeliveryAddressHint = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_delivery_address_hint, "field 'activityNewSubmitOrderTvDeliveryAddressHint'", TextView.class);
    target.activityNewSubmitOrderTvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_delivery_address, "field 'activityNewSubmitOrderTvDeliveryAddress'", TextView.class);
    target.activityNewSubmitOrderTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_phone, "field 'activityNewSubmitOrderTvPhone'", TextView.class);
    // Bound as RelativeLayout, so the element with this id in the layout must be a RelativeLayout
    // or subclass; changing the layout's element type without changing the field type breaks the
    // cast at bind time.
    target.activityNewSubmitOrderConstr = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_constr, "field 'activityNewSubmitOrderConstr'", RelativeLayout.class);
    target.activityNewSubmitOrderTvChoose = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_choose, "field 'activityNewSubmitOrderTvChoose'", TextView.class);
    target.activitySubmitBtnSelectAddress = Utils.findRequiredViewAsType(source, R.id.activity_submit_btn_select_address, "field 'activitySubmitBtnSelectAddress'", FrameLayout.class);
    // AppCompatCheckedTextView, also used near the end, carries a checked state as well as text.
    target.activityNewSubmitOrderTvSupplierName = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_supplier_name, "field 'activityNewSubmitOrderTvSupplierName'", AppCompatCheckedTextView.class);
    target.activityNewSubmitOrderLayoutStore = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_layout_store, "field 'activityNewSubmitOrderLayoutStore'", LinearLayout.class);
    // Only the RecyclerView reference is assigned here; no adapter or layout manager is set by
    // this class.
    target.activityNewSubmitOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_recyclerView, "field 'activityNewSubmitOrderRecyclerView'", RecyclerView.class);
    target.activityNewSubmitOrderTvGoodsDetailSelectTime = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_goods_detail_select_time, "field 'activityNewSubmitOrderTvGoodsDetailSelectTime'", TextView.class);
    target.tvGoodsDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_time, "field 'tvGoodsDetailTime'", TextView.class);
    target.activityNewSubmitOrderTvShippingType = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_shipping_type, "field 'activityNewSubmitOrderTvShippingType'", TextView.class);
    target.activityNewSubmitOrderLayoutGoodsDetailsTimeSelect = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_layout_goods_details_time_select, "field 'activityNewSubmitOrderLayoutGoodsDetailsTimeSelect'", LinearLayout.class);
    // The one editable view bound here; the field's type in the activity has to be EditText or a
    // supertype for the assignment to compile.
    target.activityNewSubmitOrderEdtMessage = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_edt_message, "field 'activityNewSubmitOrderEdtMessage'", EditText.class);
    target.activityNewSubmitOrderTvTotalRental = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_total_rental, "field 'activityNewSubmitOrderTvTotalRental'", TextView.class);
    target.activityNewSubmitOrderTvFreight = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_freight, "field 'activityNewSubmitOrderTvFreight'", TextView.class);
    target.activityNewSubmitOrderTvCash = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_cash, "field 'activityNewSubmitOrderTvCash'", TextView.class);
    target.activityNewSubmitOrderTvCreditLine = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_credit_line, "field 'activityNewSubmitOrderTvCreditLine'", TextView.class);
    target.activityNewSubmitOrderTvMinus = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_minus, "field 'activityNewSubmitOrderTvMinus'", TextView.class);
    target.activityNewSubmitOrderTvPromote = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_promote, "field 'activityNewSubmitOrderTvPromote'", TextView.class);
    target.activityNewSubmitOrderTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_total_money, "field 'activityNewSubmitOrderTvTotalMoney'", TextView.class);
    // Bound as a plain TextView, so the layout element may be any TextView subclass.
    target.activityNewSubmitOrderBtnSubmitAccount = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_btn_submit_account, "field 'activityNewSubmitOrderBtnSubmitAccount'", TextView.class);
    target.activityNewSubmitOrderTvFirst = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_tv_first, "field 'activityNewSubmitOrderTvFirst'", TextView.class);
    target.activityNewSubmitTvCoupon = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_tv_coupon, "field 'activityNewSubmitTvCoupon'", TextView.class);
    target.activityNewSubmitOrderRelCoupon = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_rel_coupon, "field 'activityNewSubmitOrderRelCoupon'", RelativeLayout.class);
    target.activityNewSubmitOrderRelFirst = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_rel_first, "field 'activityNewSubmitOrderRelFirst'", RelativeLayout.class);
    target.activityNewSubmitOrderLayoutDocument = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_layout_document, "field 'activityNewSubmitOrderLayoutDocument'", LinearLayout.class);
    target.activityNewSubmitOrderChecked = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_order_checked, "field 'activityNewSubmitOrderChecked'", AppCompatCheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared at once while the assignments below still reach
    // the activity.
    SubmitOrderActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here in the same order; a field added to the
    // constructor must be added here too, or the activity keeps that view after unbinding.
    target.activityNewSubmitOrderTvConsigneeHint = null;
    target.activityNewSubmitOrderTvConsignee = null;
    target.activityNewSubmitOrderTvPhoneNum = null;
    target.activityNewSubmitOrderTvDeliveryAddressHint = null;
    target.activityNewSubmitOrderTvDeliveryAddress = null;
    target.activityNewSubmitOrderTvPhone = null;
    target.activityNewSubmitOrderConstr = null;
    target.activityNewSubmitOrderTvChoose = null;
    target.activitySubmitBtnSelectAddress = null;
    target.activityNewSubmitOrderTvSupplierName = null;
    target.activityNewSubmitOrderLayoutStore = null;
    target.activityNewSubmitOrderRecyclerView = null;
    target.activityNewSubmitOrderTvGoodsDetailSelectTime = null;
    target.tvGoodsDetailTime = null;
    target.activityNewSubmitOrderTvShippingType = null;
    target.activityNewSubmitOrderLayoutGoodsDetailsTimeSelect = null;
    target.activityNewSubmitOrderEdtMessage = null;
    target.activityNewSubmitOrderTvTotalRental = null;
    target.activityNewSubmitOrderTvFreight = null;
    target.activityNewSubmitOrderTvCash = null;
    target.activityNewSubmitOrderTvCreditLine = null;
    target.activityNewSubmitOrderTvMinus = null;
    target.activityNewSubmitOrderTvPromote = null;
    target.activityNewSubmitOrderTvTotalMoney = null;
    target.activityNewSubmitOrderBtnSubmitAccount = null;
    target.activityNewSubmitOrderTvFirst = null;
    target.activityNewSubmitTvCoupon = null;
    target.activityNewSubmitOrderRelCoupon = null;
    target.activityNewSubmitOrderRelFirst = null;
    target.activityNewSubmitOrderLayoutDocument = null;
    target.activityNewSubmitOrderChecked = null;
  }
}
