/*
 * initData starts the presenter, attaches an empty CityTypeAdapter to the list and requests the
 * cities. When they arrive, showCityList fills the adapter and marks the stored city_id. A tap
 * passes the tapped CityBean to the presenter's selectCity, which saves it and then calls
 * showCitySelected to close the screen.
 */
package com.lanlatix.app.activity.location;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.CityTypeAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.utils.PreferenceManager;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.List;

/**
 * Lists the cities the server serves; tapping one makes it the current city and closes.
 */
public class CityLocationActivity extends BaseActivity<CityLocationPresenter> implements CityLocationConstract.View {

    @BindView(R.id.activity_city_location_rv)
    RecyclerView activityCityLocationRv;

    private CityTypeAdapter cityTypeAdapter;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("选择城市")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected CityLocationPresenter createPresenter() throws RuntimeException {
        return (CityLocationPresenter) new CityLocationPresenter(this).bulider(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_city_location;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // The adapter is created here and used by addListener, so initData must run before
        // addListener, or the click listener is set on null.
        cityTypeAdapter = new CityTypeAdapter();
        activityCityLocationRv.setLayoutManager(new LinearLayoutManager(this));
        activityCityLocationRv.setAdapter(cityTypeAdapter);
        // The list is requested only after the adapter is attached, so the result always has
        // somewhere to go.
        mPresenter.getCityList();
    }

    @Override
    protected void addListener() throws RuntimeException {
        // getItem(position) reads the adapter's current data, so a tap sends the CityBean at that
        // row of the last list set by showCityList.
        cityTypeAdapter.setOnItemClickListener((adapter, view, position) -> mPresenter.selectCity(cityTypeAdapter.getItem(position)));
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(CityLocationConstract.Presenter presenter) {
        mPresenter = (CityLocationPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showCityList(List<CityBean> cityBeans) {
        cityTypeAdapter.setNewData(cityBeans);
        // The current city shows selected.
        cityTypeAdapter.setSelected(PreferenceManager.getPreference("city_id"));
    }

    @Override
    public void showCitySelected() {
        // Closing is all that remains here; the presenter has already stored the city and posted
        // the event.
        finish();
    }
}
