/*
 * Contract between the shop fragment and its presenter. The view receives the city list, a first
 * page of suppliers, and further pages to append. The presenter loads cities and supplier pages,
 * handles refresh and load-more, and fills the city row's RecyclerView.
 */
package com.lanlatix.app.fragment.shop;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.SupplierListModel;
import com.lanlatix.app.ui.common.bean.CityBean;

import java.util.List;

interface ShopConstract {
    interface View extends BaseView<Presenter> {

        void showCityList(List<CityBean> data);

        void showCityShopList(PageBean<SupplierListModel> data);

        void showCityShopListLoadMore(PageBean<SupplierListModel> data);
    }

    interface Presenter extends BasePresenter {

        void getCityList();

        void getCityShopList(String ids, int page, int type);

        void onLoadMore();

        void onRefresh();

        void settingCityList(List<CityBean> cityBeans, RecyclerView recycler, FragmentActivity activity);
    }
}
