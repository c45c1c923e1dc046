/*
 * Connects the fragment's list and refresh-layout fields to the views in its inflated layout and
 * detaches them again. The constructor looks each id up in source and casts it, failing if a view
 * is missing or of another type. unbind nulls both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.lanlatix.app.fragment.collectgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectGoodsFragment_ViewBinding implements Unbinder {
  private CollectGoodsFragment target;

  @UiThread
  public CollectGoodsFragment_ViewBinding(CollectGoodsFragment target, View source) {
    this.target = target;

    target.fragmentCollectGoodsRv = Utils.findRequiredViewAsType(source, R.id.fragment_collect_goods_rv, "field 'fragmentCollectGoodsRv'", RecyclerView.class);
    target.fragmentCollectGoodsSmart = Utils.findRequiredViewAsType(source, R.id.fragment_collect_goods_smart, "field 'fragmentCollectGoodsSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.fragmentCollectGoodsRv = null;
    target.fragmentCollectGoodsSmart = null;
  }
}
