/*
 * Connects the fragment to two views of its inflated layout: the constructor finds the avatar
 * ImageView and the nickname TextView in source by id and stores them in the fragment's fields,
 * and unbind later nulls both fields and drops the target.
 */
package com.lanlatix.app.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.fragmentMineImgAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_mine_img_avatar, "field 'fragmentMineImgAvatar'", ImageView.class);
    target.fragmentMineTvNickname = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_nickname, "field 'fragmentMineTvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMineImgAvatar = null;
    target.fragmentMineTvNickname = null;
  }
}
