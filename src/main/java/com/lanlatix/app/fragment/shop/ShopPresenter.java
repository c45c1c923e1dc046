/*
 * Loads the city list and pages of suppliers for one city through ClassifySingleApi and hands the
 * results to ShopConstract.View. When the cities arrive, the first city is stored in cityId and
 * its page 1 is requested. Refresh, load-more and city clicks then reuse cityId and the page
 * counter. In getCityShopList, type 1 replaces the shown list and any other type appends to it.
 */
package com.lanlatix.app.fragment.shop;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.adapter.CityTypeAdapter;
import com.lanlatix.app.api.ClassifySingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.SupplierListModel;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.utils.ArrayUtils;

import java.util.List;

class ShopPresenter extends BaseSubscription<ShopConstract.View> implements ShopConstract.Presenter {
    private ClassifySingleApi classifySingleApi = ClassifySingleApi.getInstance();
    /**
     * Set only when settingCityList receives a non-empty list.
     */
    private CityTypeAdapter cityTypeAdapter;

    /**
     * The page is raised before its load-more request and stepped back if that request fails, so
     * a failed load-more asks for the same page on the next try: page 2 fails, and the next pull
     * asks for 2 again.
     */
    private int page = 1;
    /**
     * Null until the first non-empty city list arrives, so a refresh or load-more before then
     * passes a null id to the API.
     */
    private String cityId;

    ShopPresenter(ShopConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void getCityList() {
        classifySingleApi.getCityList().subscribe(new BaseRequestResult<List<CityBean>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException baseApiException) {
                view.showErrorMessage(baseApiException.getErrorMessage());
            }

            @Override
            protected void onNextListener(List<CityBean> data) {
                view.showCityList(data);
                if (!ArrayUtils.isEmpty(data)) {
                    // An empty city list goes no further: no id is stored and no supplier page is
                    // requested.
                    cityId = data.get(0).getId();
                    getCityShopList(data.get(0).getId(), 1, 1);
                }
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }

    @Override
    public void getCityShopList(String ids, int page, int typeAction) {
        classifySingleApi.getCityShopList(ids, page).subscribe(new BaseRequestResult<PageBean<SupplierListModel>>() {
            @Override
            protected void onErrorListener(BaseExceptionManager.ApiException baseApiException) {
                // Rolls back only a failed load-more whose page is still the current one. With
                // page at 3 after two pulls, a failure for page 3 sets it to 2, while a late
                // failure for page 2 leaves it at 3. Failures with type 1 never touch the counter.
                if (1 != typeAction && ShopPresenter.this.page == page) {
                    ShopPresenter.this.page--;
                }
                view.showErrorMessage(baseApiException.getErrorMessage());
            }

            @Override
            protected void onNextListener(PageBean<SupplierListModel> data) {
                // Type 1 comes from the first load, refresh and city clicks, and onLoadMore passes
                // 2.
                if (1 == typeAction) {
                    view.showCityShopList(data);
                } else {
                    view.showCityShopListLoadMore(data);
                }
            }

            @Override
            protected void onCompletedListener() {

            }
        });
    }


    @Override
    public void onLoadMore() {
        page++;
        getCityShopList(cityId, page, 2);
    }


    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 of the current city.
        page = 1;
        getCityShopList(cityId, page, 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void settingCityList(List<CityBean> cityBeans, RecyclerView recycler, FragmentActivity activity) {
        if (!ArrayUtils.isEmpty(cityBeans)) {
            // The first city is marked selected before the adapter gets the list, matching the
            // cityId that getCityList stores.
            cityBeans.get(0).setSelector(true);
            cityTypeAdapter = new CityTypeAdapter();

            recycler.setAdapter(cityTypeAdapter);

            cityTypeAdapter.addData(cityBeans);

            cityTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                CityBean cityBean = cityTypeAdapter.getItem(position);
                // Choosing a city loads its page 1, so a following load-more asks for page 2.
                cityTypeAdapter.setSelected(cityBean.getId());
                page = 1;
                /**
                 * 网络请求
                 */
                getCityShopList(cityBean.getId(), 1, 1);
                // cityId is updated after the request starts, so later refresh and load-more
                // follow the clicked city.
                cityId = cityBean.getId();
            });
        }
    }
}
