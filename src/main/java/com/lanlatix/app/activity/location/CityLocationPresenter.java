/*
 * Backs city selection. getCityList fetches the cities and hands them to showCityList, keeps the
 * subscription in the inherited collection, and sends API errors to showErrorMessage. selectCity
 * stores the chosen city's id and name in preferences under "city_id" and "city_name". It then
 * posts "onLocationResult" on RxBus and asks the view to close.
 */
package com.lanlatix.app.activity.location;

import com.lanlatix.app.api.CityLocationSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.utils.PreferenceManager;

import java.util.List;

class CityLocationPresenter extends BaseSubscription<CityLocationConstract.View> implements CityLocationConstract.Presenter {

    private CityLocationSingleApi cityLocationSingleApi;

    CityLocationPresenter(CityLocationConstract.View view) {
        super(view);
        cityLocationSingleApi = CityLocationSingleApi.getInstance();
    }

    /**
     * No bus registration is needed for this screen.
     */
    @Override
    public void onSubscibe() {

    }

    @Override
    public void getCityList() {
        subscriptions.add(cityLocationSingleApi.getCityList()
                .subscribe(new BaseRequestResult<List<CityBean>>() {
                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onNextListener(List<CityBean> cityBeans) {
                        view.showCityList(cityBeans);
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                }));
    }

    @Override
    public void selectCity(CityBean cityBean) {
        // Both preferences are written before the event is posted, so a listener that reads
        // city_id or city_name on that event sees the new city.
        PreferenceManager.setPreference("city_id", cityBean.getId());
        PreferenceManager.setPreference("city_name", cityBean.getName());
        // Home and classify reload for the new city on this event.
        RxBus.get().post("onLocationResult");
        view.showCitySelected();
    }
}
