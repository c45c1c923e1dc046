/*
 * Binds the order details screen's views to fields of OrderDetailsActivity and releases them
 * again. The source constructor finds each of the thirty-one views by id under the given root and
 * assigns it directly into a package-visible activity field. unbind drops the activity reference
 * and nulls all thirty-one fields again. Besides TextViews, it binds one RecyclerView and one
 * HorizontalScrollView.
 */
package com.lanlatix.app.activity.orderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what makes a second unbind
   * fail.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // When only the activity is given, the window's decor view is the search root, which spans the
    // whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first failure. An absent id, or a view that is not the
    // requested class, throws IllegalStateException naming the field in quotes, for example
    // 'activityOrderDetailsTvOrderStatus'.
    target.activityOrderDetailsTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_status, "field 'activityOrderDetailsTvOrderStatus'", TextView.class);
    // Consignee, phone and delivery address text views; their hint labels are bound separately
    // below.
    target.activityOrderDetailsTvConsignee = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_consignee, "field 'activityOrderDetailsTvConsignee'", TextView.class);
    target.activityOrderDetailsTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_phone_num, "field 'activityOrderDetailsTvPhoneNum'", TextView.class);
    target.activityOrderDetailsTvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_delivery_address, "field 'activityOrderDetailsTvDeliveryAddress'", TextView.class);
    // Coupon and credit line views, bound as TextView like most fields here.
    target.activityOrderDetailsTvCoupon = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_coupon, "field 'activityOrderDetailsTvCoupon'", TextView.class);
    target.activityOrderDetailsTvCreditLine = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_credit_line, "field 'activityOrderDetailsTvCreditLine'", TextView.class);
    // The goods list is a RecyclerView, so its layout tag must be a RecyclerView or a subclass for
    // the cast to pass.
    target.activityOrderDetailsRv = Utils.findRequiredViewAsType(source, R.id.activity_order_details_rv, "field 'activityOrderDetailsRv'", RecyclerView.class);
    // Bound with TextView.class like its neighbours, so any TextView subclass in the layout
    // satisfies the lookup.
    target.activityOrderDetailsVtvMessage = Utils.findRequiredViewAsType(source, R.id.activity_order_details_vtv_message, "field 'activityOrderDetailsVtvMessage'", TextView.class);
    // Store name, store address, and the start, end and general time views, all TextViews.
    target.activityOrderDetailsTvStoreName = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_store_name, "field 'activityOrderDetailsTvStoreName'", TextView.class);
    target.activityOrderDetailsTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_store_address, "field 'activityOrderDetailsTvStoreAddress'", TextView.class);
    target.activityOrderDetailsTvStartTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_start_time, "field 'activityOrderDetailsTvStartTime'", TextView.class);
    target.activityOrderDetailsTvEndTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_end_time, "field 'activityOrderDetailsTvEndTime'", TextView.class);
    target.activityOrderDetailsTvTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_time, "field 'activityOrderDetailsTvTime'", TextView.class);
    // Shipping type, payment, yajin, total, order number and creation time text views.
    target.activityOrderDetailsTvShippingType = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_shipping_type, "field 'activityOrderDetailsTvShippingType'", TextView.class);
    target.activityOrderDetailsTvPay = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_pay, "field 'activityOrderDetailsTvPay'", TextView.class);
    target.activityOrderDetailsTvYajin = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_yajin, "field 'activityOrderDetailsTvYajin'", TextView.class);
    target.activityOrderDetailsTvTotal = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_total, "field 'activityOrderDetailsTvTotal'", TextView.class);
    target.activityOrderDetailsTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_number, "field 'activityOrderDetailsTvOrderNumber'", TextView.class);
    target.activityOrderDetailsTvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_order_create_time, "field 'activityOrderDetailsTvOrderCreateTime'", TextView.class);
    // The cancel, pay, confirm, return and evaluate views are TextViews too; this binding only
    // finds them and attaches no listeners.
    target.activityOrderDetailsTvCancel = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_cancel, "field 'activityOrderDetailsTvCancel'", TextView.class);
    target.activityOrderDetailsTvGoPay = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_go_pay, "field 'activityOrderDetailsTvGoPay'", TextView.class);
    target.activityOrderDetailsTvConfirmGoods = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_confirm_goods, "field 'activityOrderDetailsTvConfirmGoods'", TextView.class);
    target.activityOrderDetailsTvReturnGoods = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_return_goods, "field 'activityOrderDetailsTvReturnGoods'", TextView.class);
    target.activityOrderDetailsTvEvaluateGoods = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_evaluate_goods, "field 'activityOrderDetailsTvEvaluateGoods'", TextView.class);
    // Hint labels for the delivery address and the consignee, bound apart from the values they
    // describe.
    target.activityOrderDetailsTvDeliveryAddressHint = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_delivery_address_hint, "field 'activityOrderDetailsTvDeliveryAddressHint'", TextView.class);
    target.activityOrderDetailsTvConsigneeHint = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_consignee_hint, "field 'activityOrderDetailsTvConsigneeHint'", TextView.class);
    target.activityOrderDetailsTvCallStore = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_call_store, "field 'activityOrderDetailsTvCallStore'", TextView.class);
    // The only HorizontalScrollView; a different container type at this id fails the cast.
    target.activityOrderDetailsHscrollview = Utils.findRequiredViewAsType(source, R.id.activity_order_details_hscrollview, "field 'activityOrderDetailsHscrollview'", HorizontalScrollView.class);
    // Goods deposit, relet and query origin order views end the list. A new view needs a lookup
    // here and a matching null in unbind.
    target.activityOrderDetailsTvGoodsDeposit = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_goods_deposit, "field 'activityOrderDetailsTvGoodsDeposit'", TextView.class);
    target.activityOrderDetailsTvRelet = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_relet, "field 'activityOrderDetailsTvRelet'", TextView.class);
    target.activityOrderDetailsTvQueryOriginOrder = Utils.findRequiredViewAsType(source, R.id.activity_order_details_tv_query_origin_order, "field 'activityOrderDetailsTvQueryOriginOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // unbind works only once: a second call throws, because target was set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled in the same order, so the activity holds
    // no view after unbind.
    target.activityOrderDetailsTvOrderStatus = null;
    target.activityOrderDetailsTvConsignee = null;
    target.activityOrderDetailsTvPhoneNum = null;
    target.activityOrderDetailsTvDeliveryAddress = null;
    target.activityOrderDetailsTvCoupon = null;
    target.activityOrderDetailsTvCreditLine = null;
    // The RecyclerView reference is dropped like the rest; its adapter is not touched here.
    target.activityOrderDetailsRv = null;
    target.activityOrderDetailsVtvMessage = null;
    target.activityOrderDetailsTvStoreName = null;
    target.activityOrderDetailsTvStoreAddress = null;
    target.activityOrderDetailsTvStartTime = null;
    target.activityOrderDetailsTvEndTime = null;
    target.activityOrderDetailsTvTime = null;
    target.activityOrderDetailsTvShippingType = null;
    target.activityOrderDetailsTvPay = null;
    target.activityOrderDetailsTvYajin = null;
    target.activityOrderDetailsTvTotal = null;
    target.activityOrderDetailsTvOrderNumber = null;
    target.activityOrderDetailsTvOrderCreateTime = null;
    target.activityOrderDetailsTvCancel = null;
    target.activityOrderDetailsTvGoPay = null;
    target.activityOrderDetailsTvConfirmGoods = null;
    target.activityOrderDetailsTvReturnGoods = null;
    target.activityOrderDetailsTvEvaluateGoods = null;
    target.activityOrderDetailsTvDeliveryAddressHint = null;
    target.activityOrderDetailsTvConsigneeHint = null;
    target.activityOrderDetailsTvCallStore = null;
    // The scroll view and the last three TextViews complete the thirty-one cleared fields.
    target.activityOrderDetailsHscrollview = null;
    target.activityOrderDetailsTvGoodsDeposit = null;
    target.activityOrderDetailsTvRelet = null;
    target.activityOrderDetailsTvQueryOriginOrder = null;
  }
}
