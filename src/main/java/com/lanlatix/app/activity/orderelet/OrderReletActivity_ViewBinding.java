/*
 * Connects each @BindView field of the relet activity to the matching view in its layout, and
 * later releases them. One constructor looks views up under the activity's window decor view; the
 * other looks them up under any given root. Every lookup must find a view of the declared type, or
 * construction fails. unbind clears the held activity first and then nulls each field, so the same
 * binder can be unbound only once.
 */
package com.lanlatix.app.activity.orderelet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class OrderReletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private OrderReletActivity target;

  @UiThread
  public OrderReletActivity_ViewBinding(OrderReletActivity target) {
    // The decor view is the window's top view, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReletActivity_ViewBinding(OrderReletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view. A missing view or a
    // wrong type throws, naming the field from the description string. The field types here must
    // match both the layout and the declarations in the activity.
    target.activityOrderReletTvSupplierName = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_tv_supplier_name, "field 'activityOrderReletTvSupplierName'", AppCompatCheckedTextView.class);
    target.activityOrderReletLayoutStore = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_layout_store, "field 'activityOrderReletLayoutStore'", LinearLayout.class);
    target.activityOrderReletRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_recyclerView, "field 'activityOrderReletRecyclerView'", RecyclerView.class);
    target.activityOrderReletEdtMessage = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_edt_message, "field 'activityOrderReletEdtMessage'", EditText.class);
    target.activityNewSubmitLayoutMessage = Utils.findRequiredViewAsType(source, R.id.activity_new_submit_layout_message, "field 'activityNewSubmitLayoutMessage'", LinearLayout.class);
    target.activityOrderReletCvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_cv_goods_info, "field 'activityOrderReletCvGoodsInfo'", CardView.class);
    target.activityOrderReletTvGoodsDetailSelectTime = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_tv_goods_detail_select_time, "field 'activityOrderReletTvGoodsDetailSelectTime'", TextView.class);
    target.activityOrderReletTvTime = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_tv_time, "field 'activityOrderReletTvTime'", TextView.class);
    target.activityOrderReletLayoutGoodsDetailsTimeSelect = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_layout_goods_details_time_select, "field 'activityOrderReletLayoutGoodsDetailsTimeSelect'", LinearLayout.class);
    target.activityOrderReletCvTime = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_cv_time, "field 'activityOrderReletCvTime'", CardView.class);
    target.activityOrderReletTvCoupon = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_tv_coupon, "field 'activityOrderReletTvCoupon'", TextView.class);
    target.activityOrderReletRelCoupon = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_rel_coupon, "field 'activityOrderReletRelCoupon'", RelativeLayout.class);
    target.activityOrderReletCvCoupon = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_cv_coupon, "field 'activityOrderReletCvCoupon'", CardView.class);
    target.activityOrderReletTvTotalRental = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_tv_total_rental, "field 'activityOrderReletTvTotalRental'", TextView.class);
    target.activityOrderReletCvRent = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_cv_rent, "field 'activityOrderReletCvRent'", CardView.class);
    target.activityOrderReletTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_tv_total_money, "field 'activityOrderReletTvTotalMoney'", TextView.class);
    target.activityOrderReletBtnSubmitAccount = Utils.findRequiredViewAsType(source, R.id.activity_order_relet_btn_submit_account, "field 'activityOrderReletBtnSubmitAccount'", TextView.class);
    // The agreement box is bound as a checked text view so that isChecked and setChecked work on
    // it.
    target.activityReletOrderChecked = Utils.findRequiredViewAsType(source, R.id.activity_relet_order_checked, "field 'activityReletOrderChecked'", AppCompatCheckedTextView.class);
    target.activityReletOrderLayoutDocument = Utils.findRequiredViewAsType(source, R.id.activity_relet_order_layout_document, "field 'activityReletOrderLayoutDocument'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReletActivity target = this.target;
    // A second unbind meets the nulled target and throws here instead of touching an activity
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even if the binder outlives it.
    this.target = null;

    // After this the activity's view fields are null, so any handler that touches them later fails
    // with a NullPointerException.
    target.activityOrderReletTvSupplierName = null;
    target.activityOrderReletLayoutStore = null;
    target.activityOrderReletRecyclerView = null;
    target.activityOrderReletEdtMessage = null;
    target.activityNewSubmitLayoutMessage = null;
    target.activityOrderReletCvGoodsInfo = null;
    target.activityOrderReletTvGoodsDetailSelectTime = null;
    target.activityOrderReletTvTime = null;
    target.activityOrderReletLayoutGoodsDetailsTimeSelect = null;
    target.activityOrderReletCvTime = null;
    target.activityOrderReletTvCoupon = null;
    target.activityOrderReletRelCoupon = null;
    target.activityOrderReletCvCoupon = null;
    target.activityOrderReletTvTotalRental = null;
    target.activityOrderReletCvRent = null;
    target.activityOrderReletTvTotalMoney = null;
    target.activityOrderReletBtnSubmitAccount = null;
    target.activityReletOrderChecked = null;
    target.activityReletOrderLayoutDocument = null;
  }
}
