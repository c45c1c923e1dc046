/*
 * Binds the fragment's three view fields from the inflated layout and clears them again on unbind.
 * After unbind those fields are null, which is the case the presenter's null checks on the tag
 * layouts skip.
 */
package com.lanlatix.app.fragment.shopsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopSearchFragment_ViewBinding implements Unbinder {
  private ShopSearchFragment target;

  @UiThread
  public ShopSearchFragment_ViewBinding(ShopSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field types must match.
    target.ivDeleteHisShop = Utils.findRequiredViewAsType(source, R.id.iv_delete_his_shop, "field 'ivDeleteHisShop'", ImageView.class);
    target.histFlowShop = Utils.findRequiredViewAsType(source, R.id.hist_flow_shop, "field 'histFlowShop'", TagFlowLayout.class);
    target.hotFlowShop = Utils.findRequiredViewAsType(source, R.id.hot_flow_shop, "field 'hotFlowShop'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchFragment target = this.target;
    // A second unbind fails fast instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeleteHisShop = null;
    target.histFlowShop = null;
    target.hotFlowShop = null;
  }
}
