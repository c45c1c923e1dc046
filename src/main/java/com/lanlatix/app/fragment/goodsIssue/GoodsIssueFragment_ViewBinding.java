/*
 * ButterKnife binding that assigns the ItemWebView to GoodsIssueFragment's field on construction
 * and sets it to null in unbind.
 */
package com.lanlatix.app.fragment.goodsIssue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.lanlatix.app.view.slide.ItemWebView;

public class GoodsIssueFragment_ViewBinding implements Unbinder {
  private GoodsIssueFragment target;

  @UiThread
  public GoodsIssueFragment_ViewBinding(GoodsIssueFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an ItemWebView.
    target.fragmentGoodsIssue = Utils.findRequiredViewAsType(source, R.id.fragment_goods_issue, "field 'fragmentGoodsIssue'", ItemWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsIssueFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGoodsIssue = null;
  }
}
