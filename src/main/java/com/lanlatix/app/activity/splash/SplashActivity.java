/*
 * Splash screen that opens MainActivity as soon as its data setup runs, then finishes itself.
 * Swipe-back is turned off first. The presenter comes from SplashPresenter's bulider(this), cast
 * back to SplashPresenter. setPresenter stores a passed presenter through checkNotNull. Errors
 * appear as short toasts.
 */
package com.lanlatix.app.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.main.MainActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.TitleBuilder;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashConstract.View {

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresenter createPresenter() throws RuntimeException {
        // bulider's result is cast back to SplashPresenter; any other returned type would throw
        // ClassCastException.
        return (SplashPresenter) new SplashPresenter(this).bulider(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return null;
    }

    @Override
    protected void addListener() throws RuntimeException {

    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        setSwipeBackEnable(false);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing right after startActivity takes the splash off the back stack, so pressing
        // back in MainActivity does not return here.
        finish();
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(SplashConstract.Presenter presenter) {
        mPresenter = (SplashPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {

    }
}
