/*
 * Fills CommentListActivity's list and refresh-layout fields from the layout and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, and unbinding twice
 * throws.
 */
package com.lanlatix.app.activity.commentlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted field name appears
    // in the error.
    target.activityCommentListRx = Utils.findRequiredViewAsType(source, R.id.activity_comment_list_rx, "field 'activityCommentListRx'", RecyclerView.class);
    target.activityCommentListSmart = Utils.findRequiredViewAsType(source, R.id.activity_comment_list_smart, "field 'activityCommentListSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // Prevents a second unbind, since the reference is nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCommentListRx = null;
    target.activityCommentListSmart = null;
  }
}
