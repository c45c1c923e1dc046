/*
 * Drives the home screen: on start it asks the presenter for categories and home data. The view
 * methods that receive results, such as showHomeModel and showCategortList, pass the bound widgets
 * straight back to presenter setting methods. Top-bar taps open the city, search, customer-service
 * and flow-chart screens. On Android M or later, scrolling reports offsets so the presenter can
 * update the top bar. The city label is read from the stored city_name preference both at start
 * and after a city switch.
 */
package com.lanlatix.app.fragment.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.customerservices.CustomerServicesActivity;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.activity.goodstype.GoodsTypeActivity;
import com.lanlatix.app.activity.location.CityLocationActivity;
import com.lanlatix.app.activity.main.MainActivity;
import com.lanlatix.app.activity.rentflow.RentFlowActivity;
import com.lanlatix.app.activity.search.SearchActivity;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.HomeModel;
import com.lanlatix.app.utils.PreferenceManager;
import com.lanlatix.app.utils.TitleBuilder;
import com.youth.banner.Banner;

import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeConstract.View {

    @BindView(R.id.tv_main_location)
    TextView tvMainLocation;
    @BindView(R.id.tv_main_search)
    TextView tvMainSearch;
    @BindView(R.id.tv_main_service)
    TextView tvMainService;
    @BindView(R.id.view_Main)
    View viewMain;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.banners)
    Banner banners;
    @BindView(R.id.iv_main_flow_path)
    ImageView ivMainFlowPath;
    @BindView(R.id.recyclerView_classify)
    RecyclerView recyclerViewClassify;
    @BindView(R.id.rv_discounted_price)
    RecyclerView rvDiscountedPrice;
    @BindView(R.id.rv_hot_charter)
    RecyclerView rvHotCharter;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.fragment_main_rv_category_goods)
    RecyclerView fragmentMainRvCategoryGoods;

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_main;
    }

    @Override
    protected HomePresenter createPresenter() {
        return (HomePresenter) new HomePresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Subscription setup runs first, then the category and home loads; the label is filled in
        // between and depends on neither load.
        mPresenter.onSubscibe();
        mPresenter.getCategory();
        tvMainLocation.setText(PreferenceManager.getPreference("city_name"));
        mPresenter.getHomeData();
    }

    @Override
    protected void onClickDoubleListener(android.view.View v) throws RuntimeException {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.tv_main_location: //选择城市
                CityLocationActivity.startActivity(getActivity(), CityLocationActivity.class);
                break;
            case R.id.tv_main_search: //搜索
                SearchActivity.startActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.tv_main_service: //客服
                CustomerServicesActivity.startActivity(getActivity(), CustomerServicesActivity.class);
                break;
            case R.id.iv_main_flow_path: //流程图
                RentFlowActivity.startActivity(getActivity(), RentFlowActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() throws RuntimeException {
        // Raises the top bar in z-order so it is drawn over its sibling views as the page scrolls.
        llTop.bringToFront();

            //Api限制 但是有判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast picks View's listener type over NestedScrollView's own overload, which a
            // bare lambda would make ambiguous.
            nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mPresenter.settingScrollListener(banners, llTop, viewMain, tvMainLocation, tvMainSearch, tvMainService, scrollX, scrollY, getActivity()));
        }

            // All four taps go to the same method, which tells them apart by id.
            tvMainLocation.setOnClickListener(this::onClickDoubleListener);
            tvMainService.setOnClickListener(this::onClickDoubleListener);
            tvMainSearch.setOnClickListener(this::onClickDoubleListener);
            ivMainFlowPath.setOnClickListener(this::onClickDoubleListener);
        }
        @Override
        public void setPresenter (HomeConstract.Presenter presenter){
            // The cast requires a HomePresenter; any other presenter throws ClassCastException.
            mPresenter = (HomePresenter) checkNotNull(presenter);
        }

        @Override
        public void showErrorMessage (String msg){
            ToastUtils.showShort(msg);
        }

        @Override
        public void showCategortList (List < CategoryBean > categoryBeans) {
            // Hands the category list and its target RecyclerView to the presenter, which does the
            // list setup.
            mPresenter.settingCategort(recyclerViewClassify, categoryBeans, getActivity());
        }

        @Override
        public void startBannerSkip (HomeModel.BannerListBean bannerList){
        // Banner taps are resolved by the presenter rather than here.
        mPresenter.settingstartBannerSkip(bannerList);
    }

        @Override
        public void startGoodsDetailsSkip (String goods_id){
        GoodsDetailsActivity.startActivity(getActivity(), GoodsDetailsActivity.class, goods_id);
    }

        @Override
        public void switchCity () {
        // Reloads categories and home data for the newly chosen city, and refreshes the label from
        // the same preference that initData reads.
        mPresenter.getCategory();
        mPresenter.getHomeData();
        tvMainLocation.setText(PreferenceManager.getPreference("city_name"));
    }

        /**
         * Assumes the host activity is a MainActivity, otherwise the cast throws; passes 1 to
         * selectorIndel.
         */
        @Override
        public void showClassifyFragment () {
        ((MainActivity) getActivity()).selectorIndel(1);
    }

        @Override
        public void startGoodsTypeActivity ( int title, String id){
        GoodsTypeActivity.startActivity(getActivity(), title, id);
    }

        /**
         * Fills four sections in order: banner, hot goods, discounted goods, then other category
         * goods. getHot_goods_list() and getSpecial_goods_list() must return non-null objects,
         * since getData is called on them directly and a null there throws before the later
         * sections are filled.
         */
        @Override
        public void showHomeModel (HomeModel homeModel){
        //设置Banner
        mPresenter.settingBannerPic(homeModel.getBanner_list(), banners);
        //设置热门列表
        mPresenter.settingHotGoods(homeModel.getHot_goods_list().getData(), rvHotCharter, getActivity());
        //设置特价列表
        mPresenter.settingDiscountedPrice(homeModel.getSpecial_goods_list().getData(), rvDiscountedPrice, getActivity());
        //设置其他分类商品列表
        mPresenter.settingOtherGoods(homeModel.getHome_category_goods_list(), fragmentMainRvCategoryGoods, getActivity());
    }

}
