/*
 * Shows a row of cities and a pull-to-refresh list of suppliers for the chosen city, and opens a
 * supplier's detail page when one is tapped. initData attaches the supplier adapter and asks
 * ShopPresenter for the cities. The presenter builds the city row itself and loads page 1 of the
 * first city. Refresh and load-more gestures go to the presenter, which answers with
 * showCityShopList for a new first page or showCityShopListLoadMore for an appended page, and each
 * answer or error ends the matching indicator.
 */
package com.lanlatix.app.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.supplierdetails.SupplierDetailActivity;
import com.lanlatix.app.adapter.ShopListAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.SupplierListModel;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class ShopFragment extends BaseFragment<ShopPresenter>
        implements ShopConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler)
    RecyclerView swipeRefreshView;//内容列表控件
    @BindView(R.id.fragment_shop_smart)
    SmartRefreshLayout fragmentShopSmart;
    private ShopListAdapter shopListAdapter;

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    protected TitleBuilder initBuilerTitle(View rootView) throws RuntimeException {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        /**
         * 实例化适配器
         */
        shopListAdapter = new ShopListAdapter();
        swipeRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshView.setAdapter(shopListAdapter);
        // The adapter is set before getCityList because a successful city request goes on to load
        // suppliers into it.
        mPresenter.onSubscibe();
        mPresenter.getCityList();
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentShopSmart.setOnRefreshLoadmoreListener(this);
        // Uses the adapter from initData, so initData must have run first.
        shopListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setPresenter(ShopConstract.Presenter presenter) {
        mPresenter = (ShopPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        // Both indicators are finished because the same error path serves refresh and load-more
        // requests.
        if (fragmentShopSmart != null) {
            fragmentShopSmart.finishRefresh();
            fragmentShopSmart.finishLoadmore();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void showCityList(List<CityBean> data) {
        // The presenter builds the city row's adapter, and the fragment only hands over its
        // RecyclerView and activity.
        mPresenter.settingCityList(data, recyclerType, getActivity());
    }

    @Override
    public void showCityShopList(PageBean<SupplierListModel> data) {
        // An empty first page clears the old list and still finishes the refresh indicator.
        if (!ArrayUtils.isEmpty(data.getData())) {
            if (fragmentShopSmart != null) {
                fragmentShopSmart.finishRefresh();
                // resetNoMoreData lifts the no-more-data state left by an earlier empty load-more
                // page.
                fragmentShopSmart.resetNoMoreData();
            }
            shopListAdapter.setNewData(data.getData());
        } else {
            if (fragmentShopSmart != null) {
                fragmentShopSmart.finishRefresh();
            }
            shopListAdapter.setNewData(null);
        }
    }

    @Override
    public void showCityShopListLoadMore(PageBean<SupplierListModel> data) {
        // A non-empty page is appended. An empty page finishes load-more in the no-more-data
        // state, which stays until a non-empty first page calls resetNoMoreData.
        if (!ArrayUtils.isEmpty(data.getData())) {
            if (fragmentShopSmart != null) {
                fragmentShopSmart.finishLoadmore();
            }
            shopListAdapter.addData(data.getData());
        } else {
            if (fragmentShopSmart != null) {
                fragmentShopSmart.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        mPresenter.onLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The supplier's numeric id is passed to SupplierDetailActivity as a string.
        SupplierListModel supplierListModel = shopListAdapter.getItem(position);
        SupplierDetailActivity.startActivity(getActivity(), SupplierDetailActivity.class, String.valueOf(supplierListModel.getId()));
    }
}
