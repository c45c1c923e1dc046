/*
 * Looks up each view the activity marks with @BindView by its id and assigns it to the matching
 * field, then sets those fields back to null on unbind. The lookup must finish before the
 * activity's listeners and presenter touch the fields.
 */
package com.lanlatix.app.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or has the wrong type; the quoted
    // field name is used in that error message.
    target.rivUserPic = Utils.findRequiredViewAsType(source, R.id.riv_user_pic, "field 'rivUserPic'", RoundImageView.class);
    target.llModifyTheHead = Utils.findRequiredViewAsType(source, R.id.ll_modify_the_head, "field 'llModifyTheHead'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.llUserCitys = Utils.findRequiredViewAsType(source, R.id.ll_user_citys, "field 'llUserCitys'", LinearLayout.class);
    target.tvUserIT = Utils.findRequiredViewAsType(source, R.id.tv_user_IT, "field 'tvUserIT'", TextView.class);
    target.llUserZhiye = Utils.findRequiredViewAsType(source, R.id.ll_user_zhiye, "field 'llUserZhiye'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Unbinding twice is an error; the first call drops the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after they are released.
    target.rivUserPic = null;
    target.llModifyTheHead = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvUserAddress = null;
    target.llUserCitys = null;
    target.tvUserIT = null;
    target.llUserZhiye = null;
  }
}
