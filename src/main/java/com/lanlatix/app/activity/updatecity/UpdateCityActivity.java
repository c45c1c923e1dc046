/*
 * Shows the screen for changing the user's city, under a title bar reading 修改城市. The layout
 * supplies a city list, a side letter index and a text view for the pressed letter, and the
 * presenter builds all three, so the activity holds no list state of its own. When the presenter
 * reports a successful update, showUpdateCity posts the "user_info" event on RxBus and closes the
 * screen. Failures arrive as short toasts through showErrorMessage.
 */
package com.lanlatix.app.activity.updatecity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.TitleBuilder;
import com.lanlatix.app.utils.widget.IndexBar;

public class UpdateCityActivity extends BaseActivity<UpdateCityPresenter> implements UpdateCityConstract.View {

    @BindView(R.id.activity_update_city_rv)
    RecyclerView activityUpdateCityRv;
    @BindView(R.id.activity_update_city_index_bar)
    IndexBar activityUpdateCityIndexBar;
    @BindView(R.id.activity_update_city_tv_side_bar)
    TextView activityUpdateCityTvSideBar;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(
                this)
                .setMiddleTitleBgRes("修改城市")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setleftRelativeLayoutListener(this::onClickDoubleListener);
    }

    @Override
    protected UpdateCityPresenter createPresenter() throws RuntimeException {
        // The presenter is created with this view, passed through bulider, and the result is cast
        // back to the concrete presenter type.
        return (UpdateCityPresenter) new UpdateCityPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // This must run after view binding, because the bound list, index bar and popup text view
        // are passed straight to the presenter, which builds the whole list from them.
        mPresenter.settingCityData(this,activityUpdateCityRv,activityUpdateCityIndexBar,activityUpdateCityTvSideBar);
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
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_update_city;
    }

    @Override
    public void setPresenter(UpdateCityConstract.Presenter presenter) {
        // checkNotNull rejects a null presenter before it is cast and stored.
        mPresenter = (UpdateCityPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showUpdateCity() {
        // The event is posted on the shared bus before the screen closes, so it goes out on every
        // successful update.
        RxBus.get().post("user_info");
        finish();
    }
}
