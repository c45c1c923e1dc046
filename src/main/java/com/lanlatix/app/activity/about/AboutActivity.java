/*
 * Shows the about screen. The title bar comes from initBuilerTitle, and initData asks the
 * presenter for the about info. The answer arrives in showAboutModel as the service phone line,
 * and a failed request reaches showErrorMessage as a short toast.
 */
package com.lanlatix.app.activity.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.AboutModel;
import com.lanlatix.app.utils.TitleBuilder;

/**
 * 关于我们: the app's name and the service phone that aboutUs answers.
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutConstract.View {

    @BindView(R.id.activity_about_tv_mobile)
    TextView activityAboutTvMobile;

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_about;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("关于我们")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected AboutPresenter createPresenter() throws RuntimeException {
        // The activity is both the presenter's view and the argument to bulider.
        return (AboutPresenter) new AboutPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Set-up is called before the request, although for AboutPresenter it does nothing.
        mPresenter.onSubscibe();
        mPresenter.getAboutUs();
    }

    @Override
    protected void addListener() throws RuntimeException {
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
    }

    @Override
    protected void onDestroys() throws RuntimeException {
    }

    @Override
    public void setPresenter(AboutConstract.Presenter presenter) {
        mPresenter = (AboutPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showAboutModel(AboutModel aboutModel) {
        // String concatenation turns a null mobile into the text "null" after the label.
        activityAboutTvMobile.setText("客服电话：" + aboutModel.getMobile());
    }
}
