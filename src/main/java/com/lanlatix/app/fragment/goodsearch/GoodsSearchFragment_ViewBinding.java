/*
 * Binds the search fragment's delete icon and its two tag layouts by id from the given root view,
 * and sets those fields back to null on unbind.
 */
package com.lanlatix.app.fragment.goodsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSearchFragment_ViewBinding implements Unbinder {
  private GoodsSearchFragment target;

  @UiThread
  public GoodsSearchFragment_ViewBinding(GoodsSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.ivDeleteHisGoods = Utils.findRequiredViewAsType(source, R.id.iv_delete_his_goods, "field 'ivDeleteHisGoods'", ImageView.class);
    target.histFlowGoods = Utils.findRequiredViewAsType(source, R.id.hist_flow_goods, "field 'histFlowGoods'", TagFlowLayout.class);
    target.hotFlowGoods = Utils.findRequiredViewAsType(source, R.id.hot_flow_goods, "field 'hotFlowGoods'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeleteHisGoods = null;
    target.histFlowGoods = null;
    target.hotFlowGoods = null;
  }
}
