/*
 * Butter Knife view binding for SupplierDetailActivity. The constructor looks up each bound view
 * by its resource id inside a source view and stores it in the activity field of the same name,
 * and unbind clears those fields again. The one-argument constructor uses the activity window's
 * decor view as the source. unbind is meant to run once: the first call clears the stored target,
 * so a second call throws.
 */
package com.lanlatix.app.activity.supplierdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.CustomTabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.widget.HDCheckedTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity between binding and unbinding; every bound field in the activity is written
 * through this object.
 */
public class SupplierDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SupplierDetailActivity target;

  @UiThread
  public SupplierDetailActivity_ViewBinding(SupplierDetailActivity target) {
    // The decor view is the root of the activity's window, so every view id from the activity's
    // layout can be found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierDetailActivity_ViewBinding(SupplierDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class. The quoted field name is used in that error message, so a layout missing
    // any of these twenty ids fails at bind time, not at first use.
    target.activitySupplierDetailsImgPortrait = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_img_portrait, "field 'activitySupplierDetailsImgPortrait'", RoundImageView.class);
    target.activitySupplierDetailsTvNickname = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_tv_nickname, "field 'activitySupplierDetailsTvNickname'", TextView.class);
    target.activitySupplierDetailsBtnAddFavorite = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_btn_add_favorite, "field 'activitySupplierDetailsBtnAddFavorite'", FrameLayout.class);
    target.activitySupplierDetailsRelBack = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_rel_back, "field 'activitySupplierDetailsRelBack'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.activitySupplierDetailsTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_tabLayout, "field 'activitySupplierDetailsTabLayout'", CustomTabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.activitySupplierDetailsRxLeft = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_rx_left, "field 'activitySupplierDetailsRxLeft'", RecyclerView.class);
    target.activitySupplierDetailsRxRight = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_rx_right, "field 'activitySupplierDetailsRxRight'", RecyclerView.class);
    target.activitySupplierDetailsSmart = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_smart, "field 'activitySupplierDetailsSmart'", SmartRefreshLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.activitySupplierDetailsTvOpentime = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_tv_opentime, "field 'activitySupplierDetailsTvOpentime'", TextView.class);
    target.activitySupplierDetailsTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_tv_address, "field 'activitySupplierDetailsTvAddress'", TextView.class);
    target.activitySupplierDetailsTvChecked = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_tv_checked, "field 'activitySupplierDetailsTvChecked'", HDCheckedTextView.class);
    target.activitySupplierDetailsImgShopCarNum = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_img_shop_car_num, "field 'activitySupplierDetailsImgShopCarNum'", TextView.class);
    target.activitySupplierDetailsTvGoShop = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_tv_go_shop, "field 'activitySupplierDetailsTvGoShop'", TextView.class);
    target.activitySupplierDetailsBtnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_btn_submit_order, "field 'activitySupplierDetailsBtnSubmitOrder'", Button.class);
    target.activitySupplierDetailsTvIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_tv_introduction, "field 'activitySupplierDetailsTvIntroduction'", TextView.class);
    target.activitySupplierDetailsImgShopCar = Utils.findRequiredViewAsType(source, R.id.activity_supplier_details_img_shop_car, "field 'activitySupplierDetailsImgShopCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierDetailActivity target = this.target;
    // Guards against a second unbind, after which target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before the fields are cleared, so this
    // object no longer holds the activity.
    this.target = null;

    // Each bound field is set to null so the activity stops referencing its views. Any code that
    // runs after unbind and touches these fields will find null.
    target.activitySupplierDetailsImgPortrait = null;
    target.activitySupplierDetailsTvNickname = null;
    target.activitySupplierDetailsBtnAddFavorite = null;
    target.activitySupplierDetailsRelBack = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.activitySupplierDetailsTabLayout = null;
    target.appbar = null;
    target.activitySupplierDetailsRxLeft = null;
    target.activitySupplierDetailsRxRight = null;
    target.activitySupplierDetailsSmart = null;
    target.mainContent = null;
    target.activitySupplierDetailsTvOpentime = null;
    target.activitySupplierDetailsTvAddress = null;
    target.activitySupplierDetailsTvChecked = null;
    target.activitySupplierDetailsImgShopCarNum = null;
    target.activitySupplierDetailsTvGoShop = null;
    target.activitySupplierDetailsBtnSubmitOrder = null;
    target.activitySupplierDetailsTvIntroduction = null;
    target.activitySupplierDetailsImgShopCar = null;
  }
}
