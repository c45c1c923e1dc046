/*
 * Binds the demand details screen's views onto DemandDetailsActivity's fields by id and clears
 * them again in unbind. The constructor looks up each of the 25 views in the given source view,
 * checks its type and assigns it. unbind nulls the same fields and works only once, since a second
 * call finds target already null and throws.
 */
package com.lanlatix.app.activity.demanddetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.handongkeji.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class DemandDetailsActivity_ViewBinding implements Unbinder {
  private DemandDetailsActivity target;

  /**
   * For an activity the search root is the window's decor view, so each id only has to exist
   * somewhere in the activity's window.
   */
  @UiThread
  public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target, View source) {
    // The target is kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or its view
    // is not of the given class. A layout change that drops or retypes a view therefore breaks the
    // screen at binding time rather than later.
    target.activityDemandDetailsRelBack = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_rel_back, "field 'activityDemandDetailsRelBack'", RelativeLayout.class);
    target.activityDemandDetailsImgStatus = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_img_status, "field 'activityDemandDetailsImgStatus'", ImageView.class);
    // The list and the refresh layout must be these exact classes, or subclasses of them, in the
    // layout.
    target.activityDemandDetailsRxRight = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_rx_right, "field 'activityDemandDetailsRxRight'", RecyclerView.class);
    target.activityDemandDetailsSmart = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_smart, "field 'activityDemandDetailsSmart'", SmartRefreshLayout.class);
    // The portrait is bound as the imported RoundImageView, so the layout's view with this id must
    // be that class or a subclass of it.
    target.activityDemandDetailsImgPortrait = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_img_portrait, "field 'activityDemandDetailsImgPortrait'", RoundImageView.class);
    target.activityDemandDetailsTvNickname = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_nickname, "field 'activityDemandDetailsTvNickname'", TextView.class);
    target.activityDemandDetailsTvCreateTime = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_create_time, "field 'activityDemandDetailsTvCreateTime'", TextView.class);
    target.activityDemandDetailsTvProfession = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_profession, "field 'activityDemandDetailsTvProfession'", TextView.class);
    target.activityDemandDetailsTvDemandType = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_demand_type, "field 'activityDemandDetailsTvDemandType'", TextView.class);
    target.activityDemandDetailsTvSite = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_site, "field 'activityDemandDetailsTvSite'", TextView.class);
    target.activityDemandDetailsTvTime = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_time, "field 'activityDemandDetailsTvTime'", TextView.class);
    target.activityDemandDetailsTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_phone, "field 'activityDemandDetailsTvPhone'", TextView.class);
    target.activityDemandDetailsTvIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_introduction, "field 'activityDemandDetailsTvIntroduction'", TextView.class);
    target.activityDemandDetailsTvBrowseNumber = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_browse_number, "field 'activityDemandDetailsTvBrowseNumber'", TextView.class);
    // Although their names contain Rel, the browse and message rows are bound as LinearLayout.
    // Their layout tags and the activity's field types must stay compatible with LinearLayout.
    target.activityDemandDetailsRelBrowse = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_rel_browse, "field 'activityDemandDetailsRelBrowse'", LinearLayout.class);
    target.activityDemandDetailsTvMessage = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_message, "field 'activityDemandDetailsTvMessage'", TextView.class);
    target.activityDemandDetailsRelMessage = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_rel_message, "field 'activityDemandDetailsRelMessage'", LinearLayout.class);
    // The more button is bound as a RelativeLayout, like the back button.
    target.activityDemandDetailsRelMore = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_rel_more, "field 'activityDemandDetailsRelMore'", RelativeLayout.class);
    target.activityDemandDetailsTvResolve = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_resolve, "field 'activityDemandDetailsTvResolve'", TextView.class);
    target.activityDemandDetailsTvRevocation = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_tv_revocation, "field 'activityDemandDetailsTvRevocation'", TextView.class);
    target.activityDemandDetailsLayout = Utils.findRequiredViewAsType(source, R.id.activity_demand_details_layout, "field 'activityDemandDetailsLayout'", LinearLayout.class);
    // The toolbar, collapsing toolbar, app bar and coordinator use plain ids without the
    // activity_demand_details prefix, and their classes come from the support libraries.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so any later unbind
    // call sees null and throws instead of clearing twice.
    DemandDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the activity's references to its views, so code that touches
    // these fields after unbind gets null.
    target.activityDemandDetailsRelBack = null;
    target.activityDemandDetailsImgStatus = null;
    target.activityDemandDetailsRxRight = null;
    target.activityDemandDetailsSmart = null;
    target.activityDemandDetailsImgPortrait = null;
    target.activityDemandDetailsTvNickname = null;
    target.activityDemandDetailsTvCreateTime = null;
    target.activityDemandDetailsTvProfession = null;
    target.activityDemandDetailsTvDemandType = null;
    target.activityDemandDetailsTvSite = null;
    target.activityDemandDetailsTvTime = null;
    target.activityDemandDetailsTvPhone = null;
    target.activityDemandDetailsTvIntroduction = null;
    target.activityDemandDetailsTvBrowseNumber = null;
    target.activityDemandDetailsRelBrowse = null;
    target.activityDemandDetailsTvMessage = null;
    target.activityDemandDetailsRelMessage = null;
    target.activityDemandDetailsRelMore = null;
    target.activityDemandDetailsTvResolve = null;
    target.activityDemandDetailsTvRevocation = null;
    target.activityDemandDetailsLayout = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.mainContent = null;
  }
}
