/*
 * Welcome screen that requests six runtime permissions through EsayPermissions. It then always
 * goes on to MainActivity. It implements OnPermission, so request(this) sends the outcome to
 * hasPermission or noPermission. Either callback queues the same Runnable on HanlderUtils to run
 * after 2000 ms. That Runnable opens MainActivity, writes a marker preference on the first run
 * only, and finishes this activity. onDestroys clears the HanlderUtils instance that queued the
 * delayed jump.
 */
package com.lanlatix.app.activity.splash;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.apeng.permissions.EsayPermissions;
import com.apeng.permissions.OnPermission;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.main.MainActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.HanlderUtils;
import com.lanlatix.app.utils.PreferenceManager;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.List;

public class WelcomeActivity extends BaseActivity<SplashPresenter> implements SplashConstract.View, OnPermission {

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_welcome;
    }

    @Override
    protected SplashPresenter createPresenter() throws RuntimeException {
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
        // Asks for phone state, external storage read and write, coarse and fine location, and
        // call permission in one request.
        EsayPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE)
                .request(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {
        // Calls clearHanlder on the same shared HanlderUtils instance that hasPermission and
        // noPermission use for the delayed jump.
        HanlderUtils.getInstance().clearHanlder();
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

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // The 2000 ms delay applies whether or not every permission was granted; granted and isAll
        // are not read.
        HanlderUtils.getInstance().delayExecute(new Runnable() {
            @Override
            public void run() {
                // getClass() runs on the anonymous Runnable here, not on WelcomeActivity, so the
                // preference key is the simple name of the Runnable's own class.
                if (TextUtils.isEmpty(PreferenceManager.getPreference(getClass().getSimpleName()))) {
                    MainActivity.startActivity(WelcomeActivity.this, MainActivity.class);
                    // Only the empty-preference branch writes "11". Both branches start
                    // MainActivity the same way.
                    PreferenceManager.setPreference(getClass().getSimpleName(), "11");
                } else {
                    MainActivity.startActivity(WelcomeActivity.this, MainActivity.class);
                }
                // Finishing after the jump keeps the welcome screen off the back stack.
                finish();
            }
        }, 2000);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // A denial does not block startup. It follows the same delayed path as hasPermission, and
        // denied and quick are ignored.
        HanlderUtils.getInstance().delayExecute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(PreferenceManager.getPreference(getClass().getSimpleName()))) {
                    MainActivity.startActivity(WelcomeActivity.this, MainActivity.class);
                    PreferenceManager.setPreference(getClass().getSimpleName(), "11");
                } else {
                    MainActivity.startActivity(WelcomeActivity.this, MainActivity.class);
                }
                finish();
            }
        }, 2000);
    }
}
