/*
 * Looks up each of HomeFragment's bound views by id in the inflated layout and writes it into the
 * matching field, then nulls all of them on unbind. Lookups happen in the constructor, so a
 * missing or wrongly typed view fails construction. Unbinding a second time throws.
 */
package com.lanlatix.app.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the already-unbound flag.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvMainLocation = Utils.findRequiredViewAsType(source, R.id.tv_main_location, "field 'tvMainLocation'", TextView.class);
    target.tvMainSearch = Utils.findRequiredViewAsType(source, R.id.tv_main_search, "field 'tvMainSearch'", TextView.class);
    target.tvMainService = Utils.findRequiredViewAsType(source, R.id.tv_main_service, "field 'tvMainService'", TextView.class);
    // viewMain is declared as a plain View, so the untyped lookup suffices and no type check is
    // made.
    target.viewMain = Utils.findRequiredView(source, R.id.view_Main, "field 'viewMain'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The lookup fails if the view with this id is not a Banner.
    target.banners = Utils.findRequiredViewAsType(source, R.id.banners, "field 'banners'", Banner.class);
    target.ivMainFlowPath = Utils.findRequiredViewAsType(source, R.id.iv_main_flow_path, "field 'ivMainFlowPath'", ImageView.class);
    target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recyclerView_classify, "field 'recyclerViewClassify'", RecyclerView.class);
    target.rvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.rv_discounted_price, "field 'rvDiscountedPrice'", RecyclerView.class);
    target.rvHotCharter = Utils.findRequiredViewAsType(source, R.id.rv_hot_charter, "field 'rvHotCharter'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.fragmentMainRvCategoryGoods = Utils.findRequiredViewAsType(source, R.id.fragment_main_rv_category_goods, "field 'fragmentMainRvCategoryGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind on this binding throws at the check above.
    this.target = null;

    // Nulling the fields lets the views be released while the fragment lives on; code that touches
    // them after unbind gets null.
    target.tvMainLocation = null;
    target.tvMainSearch = null;
    target.tvMainService = null;
    target.viewMain = null;
    target.llTop = null;
    target.banners = null;
    target.ivMainFlowPath = null;
    target.recyclerViewClassify = null;
    target.rvDiscountedPrice = null;
    target.rvHotCharter = null;
    target.nestedScrollView = null;
    target.fragmentMainRvCategoryGoods = null;
  }
}
