/*
 * Shows the screen for changing the user's nickname: an edit field and a confirm button under a
 * title bar reading 修改昵称. Tapping confirm sends the trimmed text to the presenter, which checks it
 * and calls the server. On success, showUpdateNickname hides the soft keyboard, posts the
 * "user_info" event on RxBus and finishes. Errors come back as short toasts.
 */
package com.lanlatix.app.activity.updatenickname;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.TitleBuilder;
import com.yinglan.keyboard.HideUtil;

public class UpdateNicknameActivity extends BaseActivity<UpdateNicknamePresenter> implements UpdateNicknameConstract.View {

    @BindView(R.id.activity_update_nickname_edt_name)
    EditText activityUpdateNicknameEdtName;
    @BindView(R.id.activity_update_nickname_btn_confirm)
    TextView activityUpdateNicknameBtnConfirm;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(
                this)
                .setMiddleTitleBgRes("修改昵称")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setleftRelativeLayoutListener(this::onClickDoubleListener);
    }

    @Override
    protected UpdateNicknamePresenter createPresenter() throws RuntimeException {
        return (UpdateNicknamePresenter) new UpdateNicknamePresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Sets up HideUtil for this activity before the presenter starts.
        HideUtil.init(this);
        mPresenter.onSubscibe();
    }

    @Override
    protected void addListener() throws RuntimeException {
        // The confirm button shares the click handler used by the title bar; that handler tells
        // the two apart by view id.
        activityUpdateNicknameBtnConfirm.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        // Only the confirm button's id is acted on; any other view falls through the switch and
        // does nothing.
        switch (v.getId()){
            case R.id.activity_update_nickname_btn_confirm:
                // Trimming sends "  abc " as "abc", and input made only of spaces becomes empty,
                // which the presenter rejects.
                String name = activityUpdateNicknameEdtName.getText().toString().trim();
                mPresenter.updateNickname(name);
                break;
        }
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_update_nickname;
    }

    @Override
    public void setPresenter(UpdateNicknameConstract.Presenter presenter) {
        mPresenter = (UpdateNicknamePresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showUpdateNickname() {
        // The keyboard is hidden first, then the change is announced on the bus and the screen
        // closes.
        HideUtil.hideSoftKeyboard(this);
        RxBus.get().post("user_info");
        finish();
    }

}
