/*
 * Connects the category activity's four annotated fields to views in its layout, and clears them
 * again on unbind. When only the activity is given, the views are looked up under the window's
 * decor view, so the layout must already be set. Each lookup by id throws if the view is missing
 * or has another type, which catches a layout that lacks one of the four ids.
 */
package com.lanlatix.app.activity.goodstype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsTypeActivity_ViewBinding implements Unbinder {
  private GoodsTypeActivity target;

  @UiThread
  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target, View source) {
    this.target = target;

    target.tvFengleiPic = Utils.findRequiredViewAsType(source, R.id.tv_fenglei_pic, "field 'tvFengleiPic'", ImageView.class);
    target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
    target.nestedScrollRootView = Utils.findRequiredViewAsType(source, R.id.nestedScrollRootView, "field 'nestedScrollRootView'", NestedScrollView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_Fresh, "field 'srlFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind call throw at the check above.
    this.target = null;

    target.tvFengleiPic = null;
    target.rvGoodsType = null;
    target.nestedScrollRootView = null;
    target.srlFresh = null;
  }
}
