package com.lanlatix.app.activity.location;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.ui.common.bean.CityBean;

import java.util.List;

/**
 * 选择定位城市
 */
interface CityLocationConstract {
    interface View extends BaseView<Presenter> {
        /**
         * Receives the cities returned by the server.
         */
        void showCityList(List<CityBean> cityBeans);

        /**
         * Called once the chosen city is stored; the view closes in response.
         */
        void showCitySelected();
    }

    interface Presenter extends BasePresenter {
        /**
         * The result comes back through showCityList, or through showErrorMessage on failure.
         */
        void getCityList();

        /**
         * Stores the city as the current one and tells the listening screens.
         */
        void selectCity(CityBean cityBean);
    }
}
