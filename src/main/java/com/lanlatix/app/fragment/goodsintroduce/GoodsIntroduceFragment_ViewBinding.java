/*
 * Binds the fragment's WebView field from the inflated layout and clears it again on unbind; each
 * binding instance can be unbound only once.
 */
package com.lanlatix.app.fragment.goodsintroduce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class GoodsIntroduceFragment_ViewBinding implements Unbinder {
  private GoodsIntroduceFragment target;

  @UiThread
  public GoodsIntroduceFragment_ViewBinding(GoodsIntroduceFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a WebView; the string
    // names the field in that error message.
    target.fragmentGoodsIntroduce = Utils.findRequiredViewAsType(source, R.id.fragment_goods_introduce, "field 'fragmentGoodsIntroduce'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsIntroduceFragment target = this.target;
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGoodsIntroduce = null;
  }
}
