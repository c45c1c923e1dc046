/*
 * Binds the twenty-one view fields of PlazaDetailsActivity to the views of its layout by id and
 * releases them. The constructor looks each id up under a root view and casts it to the class
 * named in the call, so the layout must supply exactly that type at each id. unbind then nulls
 * each field once and refuses a second call.
 */
package com.lanlatix.app.activity.plazadetails;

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

public class PlazaDetailsActivity_ViewBinding implements Unbinder {
  private PlazaDetailsActivity target;

  /**
   * The one-argument form roots the lookups at the activity's decor view, which covers the whole
   * window, so the content view has to be set first.
   */
  @UiThread
  public PlazaDetailsActivity_ViewBinding(PlazaDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any other root can be passed here, but every id below must be found under it.
   */
  @UiThread
  public PlazaDetailsActivity_ViewBinding(PlazaDetailsActivity target, View source) {
    this.target = target;

    // Each call fails with an exception naming the field in quotes when its id is missing or holds
    // a view of another class.
    target.activityPlazaDetailsRelBack = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_rel_back, "field 'activityPlazaDetailsRelBack'", RelativeLayout.class);
    // The portrait is bound as RoundImageView rather than a plain ImageView, so the layout must
    // use that widget at this id.
    target.activityPlazaDetailsImgPortrait = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_img_portrait, "field 'activityPlazaDetailsImgPortrait'", RoundImageView.class);
    target.activityPlazaDetailsTvNickname = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_tv_nickname, "field 'activityPlazaDetailsTvNickname'", TextView.class);
    target.activityPlazaDetailsTvTime = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_tv_time, "field 'activityPlazaDetailsTvTime'", TextView.class);
    target.activityPlazaDetailsRelMore = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_rel_more, "field 'activityPlazaDetailsRelMore'", RelativeLayout.class);
    // toolbar, collapsingToolbar, appbar and mainContent are bound as Toolbar,
    // CollapsingToolbarLayout, AppBarLayout and CoordinatorLayout. Unlike the other ids, theirs
    // carry no activity prefix.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.activityPlazaDetailsTvMessage = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_tv_message, "field 'activityPlazaDetailsTvMessage'", TextView.class);
    // The message, browse and praise rows are bound as LinearLayout, while the back and more areas
    // above are RelativeLayout. The layout must match each of these types.
    target.activityPlazaDetailsRelMessage = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_rel_message, "field 'activityPlazaDetailsRelMessage'", LinearLayout.class);
    target.activityPlazaDetailsTvBrowseNumber = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_tv_browse_number, "field 'activityPlazaDetailsTvBrowseNumber'", TextView.class);
    target.activityPlazaDetailsRelBrowse = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_rel_browse, "field 'activityPlazaDetailsRelBrowse'", LinearLayout.class);
    target.activityPlazaDetailsTvPraise = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_tv_praise, "field 'activityPlazaDetailsTvPraise'", TextView.class);
    target.activityPlazaDetailsimgPraise = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_img_praise, "field 'activityPlazaDetailsimgPraise'", ImageView.class);
    target.activityPlazaDetailsRelPraise = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_rel_praise, "field 'activityPlazaDetailsRelPraise'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.activityPlazaDetailsTvIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_tv_introduction, "field 'activityPlazaDetailsTvIntroduction'", TextView.class);
    target.activityPlazaDetailsImgSingle = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_img_single, "field 'activityPlazaDetailsImgSingle'", ImageView.class);
    target.activityPlazaDetailsRx = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_rx, "field 'activityPlazaDetailsRx'", RecyclerView.class);
    target.activityPlazaDetailsSmart = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_smart, "field 'activityPlazaDetailsSmart'", SmartRefreshLayout.class);
    target.activityPlazaDetailsRxRight = Utils.findRequiredViewAsType(source, R.id.activity_plaza_details_rx_right, "field 'activityPlazaDetailsRxRight'", RecyclerView.class);
  }

  /**
   * Clears target first, so a repeated call hits the IllegalStateException. It then nulls the same
   * twenty-one fields the constructor set, releasing their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlazaDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound, and any field added to the constructor
    // needs a matching line here.
    target.activityPlazaDetailsRelBack = null;
    target.activityPlazaDetailsImgPortrait = null;
    target.activityPlazaDetailsTvNickname = null;
    target.activityPlazaDetailsTvTime = null;
    target.activityPlazaDetailsRelMore = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.activityPlazaDetailsTvMessage = null;
    target.activityPlazaDetailsRelMessage = null;
    target.activityPlazaDetailsTvBrowseNumber = null;
    target.activityPlazaDetailsRelBrowse = null;
    target.activityPlazaDetailsTvPraise = null;
    target.activityPlazaDetailsimgPraise = null;
    target.activityPlazaDetailsRelPraise = null;
    target.mainContent = null;
    target.activityPlazaDetailsTvIntroduction = null;
    target.activityPlazaDetailsImgSingle = null;
    target.activityPlazaDetailsRx = null;
    target.activityPlazaDetailsSmart = null;
    target.activityPlazaDetailsRxRight = null;
  }
}
