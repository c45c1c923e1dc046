/*
 * ButterKnife view binder for OrderPayActivity. It looks up each of the activity's fourteen view
 * fields by id under a root view, checks each one's type, and assigns it. unbind nulls all of
 * those fields, and it may run only once per binder.
 */
package com.lanlatix.app.activity.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private OrderPayActivity target;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent from the layout or
    // the view is not of the given class; every id listed here must therefore exist in
    // activity_order_pay.
    target.activityOrderPayLayoutAmount = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_layout_amount, "field 'activityOrderPayLayoutAmount'", LinearLayout.class);
    target.activityOrderPayImgPaymentWallet = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_img_payment_wallet, "field 'activityOrderPayImgPaymentWallet'", ImageView.class);
    target.activityOrderPayTvWallet = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_tv_wallet, "field 'activityOrderPayTvWallet'", TextView.class);
    target.activityOrderPayImgCheckoutWallet = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_img_checkout_wallet, "field 'activityOrderPayImgCheckoutWallet'", ImageView.class);
    target.activityOrderPayRelWallet = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_rel_wallet, "field 'activityOrderPayRelWallet'", RelativeLayout.class);
    target.activityOrderPayImgPaymentAlipay = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_img_payment_alipay, "field 'activityOrderPayImgPaymentAlipay'", ImageView.class);
    target.activityOrderPayImgCheckoutAlipay = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_img_checkout_alipay, "field 'activityOrderPayImgCheckoutAlipay'", ImageView.class);
    target.activityOrderPayRelAlipay = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_rel_alipay, "field 'activityOrderPayRelAlipay'", RelativeLayout.class);
    target.activityOrderPayImgPaymentWechat = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_img_payment_wechat, "field 'activityOrderPayImgPaymentWechat'", ImageView.class);
    target.activityOrderPayImgCheckoutWechat = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_img_checkout_wechat, "field 'activityOrderPayImgCheckoutWechat'", ImageView.class);
    target.activityOrderPayRelWechat = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_rel_wechat, "field 'activityOrderPayRelWechat'", RelativeLayout.class);
    target.activityOrderPayTvPay = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_tv_pay, "field 'activityOrderPayTvPay'", TextView.class);
    target.activityOrderPayTvAmount = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_tv_amount, "field 'activityOrderPayTvAmount'", TextView.class);
    target.activityOrderPayRelContent = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_rel_content, "field 'activityOrderPayRelContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so any
    // second call hits the IllegalStateException.
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; the activity must not use these fields after
    // unbinding.
    target.activityOrderPayLayoutAmount = null;
    target.activityOrderPayImgPaymentWallet = null;
    target.activityOrderPayTvWallet = null;
    target.activityOrderPayImgCheckoutWallet = null;
    target.activityOrderPayRelWallet = null;
    target.activityOrderPayImgPaymentAlipay = null;
    target.activityOrderPayImgCheckoutAlipay = null;
    target.activityOrderPayRelAlipay = null;
    target.activityOrderPayImgPaymentWechat = null;
    target.activityOrderPayImgCheckoutWechat = null;
    target.activityOrderPayRelWechat = null;
    target.activityOrderPayTvPay = null;
    target.activityOrderPayTvAmount = null;
    target.activityOrderPayRelContent = null;
  }
}
