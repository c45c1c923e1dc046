/*
 * Fills the search screen's four view fields from the layout by id, searching the window's decor
 * view unless another root is given. unbind sets the fields back to null. A missing or mistyped
 * view makes the lookup throw, and a second unbind throws because target is already cleared.
 */
package com.lanlatix.app.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup casts to the type the activity field declares, so the layout's view must be that
    // type.
    target.activitySearchEdt = Utils.findRequiredViewAsType(source, R.id.activity_search_edt, "field 'activitySearchEdt'", EditText.class);
    target.activitySearchTvSearch = Utils.findRequiredViewAsType(source, R.id.activity_search_tv_search, "field 'activitySearchTvSearch'", TextView.class);
    target.activitySearchTvGoods = Utils.findRequiredViewAsType(source, R.id.activity_search_tv_goods, "field 'activitySearchTvGoods'", TextView.class);
    target.activitySearchTvShop = Utils.findRequiredViewAsType(source, R.id.activity_search_tv_shop, "field 'activitySearchTvShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySearchEdt = null;
    target.activitySearchTvSearch = null;
    target.activitySearchTvGoods = null;
    target.activitySearchTvShop = null;
  }
}
