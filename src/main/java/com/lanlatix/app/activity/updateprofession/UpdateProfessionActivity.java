/*
 * Lets the user type a new profession and submit it. On success, the screen hides the keyboard,
 * posts a "user_info" event on RxBus and closes. The confirm button sends the trimmed text to the
 * presenter, which rejects empty input and otherwise calls the API. The presenter then calls back
 * showUpdateProfession or showErrorMessage. HideUtil is set up in initData, before the keyboard is
 * hidden on success.
 */
package com.lanlatix.app.activity.updateprofession;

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

public class UpdateProfessionActivity extends BaseActivity<UpdateProfessionPresenter> implements UpdateProfessionConstract.View {

    @BindView(R.id.activity_update_profession_edt_job)
    EditText activityUpdateProfessionEdtJob;
    @BindView(R.id.activity_update_profession_btn_confirm)
    TextView activityUpdateProfessionBtnConfirm;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("修改职业")
                                     .setLeftImageRes(R.drawable.nav_fanhui_hei)
                                     .setleftRelativeLayoutListener(this::onClickDoubleListener);
    }

    @Override
    protected UpdateProfessionPresenter createPresenter() throws RuntimeException {
        return (UpdateProfessionPresenter) new UpdateProfessionPresenter(this).bulider(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Sets up the keyboard helper for this activity; showUpdateProfession later uses it to
        // hide the soft keyboard.
        HideUtil.init(this);
        mPresenter.onSubscibe();
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityUpdateProfessionBtnConfirm.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {
        switch (view.getId()){
            case R.id.activity_update_profession_btn_confirm:
                // The text is trimmed here, so input of only spaces reaches the presenter as an
                // empty string and is rejected there.
                mPresenter.updateProfession(activityUpdateProfessionEdtJob.getText().toString().trim());
                break;

            default:
                break;
        }
    }

    @Override
    public void setPresenter(UpdateProfessionConstract.Presenter presenter) {
        mPresenter = (UpdateProfessionPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorString) {
        ToastUtils.showShort(errorString);
    }


    @Override
    public void showUpdateProfession() { //提交成功
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        HideUtil.hideSoftKeyboard(this);
        // Posts the string "user_info" so any RxBus subscriber to that event learns the profile
        // changed.
        RxBus.get().post("user_info");
        finish();
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_update_profession;
    }
}
