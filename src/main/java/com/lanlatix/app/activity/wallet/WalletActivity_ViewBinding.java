/*
 * Binds the wallet screen's nine views to WalletActivity's fields by id and clears them again on
 * unbind. Each lookup fails with an error naming the field if its id is missing or belongs to a
 * view of another type, so the layout must contain every bound id with the matching view type.
 */
package com.lanlatix.app.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // The fields can be written directly because WalletActivity declares them without private and
    // this class shares its package.
    target.activityWalletImgBrack = Utils.findRequiredViewAsType(source, R.id.activity_wallet_img_brack, "field 'activityWalletImgBrack'", ImageView.class);
    target.activityWalletTvDetail = Utils.findRequiredViewAsType(source, R.id.activity_wallet_tv_detail, "field 'activityWalletTvDetail'", TextView.class);
    target.activityWalletTvName = Utils.findRequiredViewAsType(source, R.id.activity_wallet_tv_name, "field 'activityWalletTvName'", TextView.class);
    target.activityWalletTvMoney = Utils.findRequiredViewAsType(source, R.id.activity_wallet_tv_money, "field 'activityWalletTvMoney'", TextView.class);
    target.activityWalletRx = Utils.findRequiredViewAsType(source, R.id.activity_wallet_rx, "field 'activityWalletRx'", RecyclerView.class);
    target.etMyWalletMoneyNumber = Utils.findRequiredViewAsType(source, R.id.et_my_wallet_money_number, "field 'etMyWalletMoneyNumber'", EditText.class);
    target.activityWalletCheckAgreement = Utils.findRequiredViewAsType(source, R.id.activity_wallet_check_agreement, "field 'activityWalletCheckAgreement'", ImageView.class);
    target.activityWalletAgreementTvContent = Utils.findRequiredViewAsType(source, R.id.activity_wallet_agreement_tv_content, "field 'activityWalletAgreementTvContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they can be freed while
    // the activity object still exists.
    target.activityWalletImgBrack = null;
    target.activityWalletTvDetail = null;
    target.activityWalletTvName = null;
    target.activityWalletTvMoney = null;
    target.activityWalletRx = null;
    target.etMyWalletMoneyNumber = null;
    target.activityWalletCheckAgreement = null;
    target.activityWalletAgreementTvContent = null;
    target.btnConfirm = null;
  }
}
