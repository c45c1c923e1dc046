/*
 * Generated Butter Knife binder for UserCollectActivity. It looks up the two labels, the two
 * indicator images and the ViewPager by id, assigns them to the activity's fields, and clears them
 * all on unbind.
 */
package com.lanlatix.app.activity.usercollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

// Generated code from Butter Knife. Do not modify!
public class UserCollectActivity_ViewBinding implements Unbinder {
  private UserCollectActivity target;

  @UiThread
  public UserCollectActivity_ViewBinding(UserCollectActivity target) {
    // The window's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCollectActivity_ViewBinding(UserCollectActivity target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type under that id. The string names the field for
    // reporting when the view cannot be bound.
    target.activityUserCollectTvGoods = Utils.findRequiredViewAsType(source, R.id.activity_user_collect_tv_goods, "field 'activityUserCollectTvGoods'", TextView.class);
    target.activityUserCollectViewGoods = Utils.findRequiredViewAsType(source, R.id.activity_user_collect_view_goods, "field 'activityUserCollectViewGoods'", ImageView.class);
    target.activityUserCollectTvShop = Utils.findRequiredViewAsType(source, R.id.activity_user_collect_tv_shop, "field 'activityUserCollectTvShop'", TextView.class);
    target.activityUserCollectViewShop = Utils.findRequiredViewAsType(source, R.id.activity_user_collect_view_shop, "field 'activityUserCollectViewShop'", ImageView.class);
    target.activityUserCollectVp = Utils.findRequiredViewAsType(source, R.id.activity_user_collect_vp, "field 'activityUserCollectVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectActivity target = this.target;
    // Unbinding twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the layout's views.
    target.activityUserCollectTvGoods = null;
    target.activityUserCollectViewGoods = null;
    target.activityUserCollectTvShop = null;
    target.activityUserCollectViewShop = null;
    target.activityUserCollectVp = null;
  }
}
