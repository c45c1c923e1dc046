/*
 * Pairs the city-screen view, which adds only the success callback showUpdateCity, with a
 * presenter that fills a given list, index bar and popup view with city data.
 */
package com.lanlatix.app.activity.updatecity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.utils.widget.IndexBar;

/**
 * 选择城市
 */
interface UpdateCityConstract {
    interface View extends BaseView<Presenter> {
        void showUpdateCity();
    }

    interface Presenter extends BasePresenter {
        void settingCityData(UpdateCityActivity updateCityActivity, RecyclerView activityUpdateCityRv, IndexBar activityUpdateCityIndexBar, TextView activityUpdateCityTvSideBar);
    }
}
