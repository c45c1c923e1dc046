/*
 * Declares the calls between the home screen and its presenter. The presenter loads categories and
 * home data and fills widgets that the view hands it as arguments, such as the banner and the
 * recycler views. The view receives results and navigation requests through its own methods, and
 * passes its activity along wherever the presenter needs one.
 */
package com.lanlatix.app.fragment.home;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.HomeModel;
import com.youth.banner.Banner;

import java.util.List;

interface HomeConstract {
    interface View extends BaseView<HomeConstract.Presenter> {
        void showCategortList(List<CategoryBean> categoryBeans);
        /**
         * Receives a banner item; the fragment hands it straight back to settingstartBannerSkip.
         */
        void startBannerSkip(HomeModel.BannerListBean bannerList);
        void startGoodsDetailsSkip(String goodsId);
        void switchCity();
        void showClassifyFragment();
        //到底商品分类列表
        void startGoodsTypeActivity(int title, String id);

        /**
         * Receives the loaded home data; the fragment feeds each of its sections to the matching
         * setting method below.
         */
        void showHomeModel(HomeModel homeModel);
    }

    interface Presenter extends BasePresenter {
        void settingCategort(RecyclerView mRecyclerView, List<CategoryBean> categoryBeans, FragmentActivity activity);
        void settingBannerPic(List<HomeModel.BannerListBean> banner_list, Banner banners);
        /**
         * getCategory and getHomeData take no arguments; the fragment calls both at start and
         * again on switchCity.
         */
        void getCategory();
        void getHomeData();
        void settingstartBannerSkip(HomeModel.BannerListBean bannerBean);
        void settingHotGoods(List<HomeModel.HotGoodsListBean.DataBeanX> data, RecyclerView rv, FragmentActivity activity);
        /**
         * Called on each scroll change with the current offsets and the top-bar widgets, so the
         * presenter can update them against the scroll position.
         */
        void settingScrollListener(Banner banner, LinearLayout rl_find_title, android.view.View view, TextView tv_neighbourhood_address_selection, TextView tv_search, TextView tv_customer_service, int scrollX, int scrollY, FragmentActivity activity);
        void settingDiscountedPrice(List<HomeModel.SpecialGoodsListBean.DataBean> data, RecyclerView rv_discounted_price, FragmentActivity activity);
        void settingOtherGoods(List<HomeModel.HomeCategoryGoodsListBean> data_list, RecyclerView rv_discounted_price, FragmentActivity activity);
    }
}
