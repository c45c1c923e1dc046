/*
 * Shows search results for a supplier name passed in the intent. Page 1 loads on start,
 * pull-to-refresh reloads page 1 as a replacement, and load-more fetches the next page to append.
 * The page counter lives here, not in the presenter, which only passes each page to
 * showSupplierSearchList or showSupplierSearchLoadMore. showErrorMessage moves the counter back
 * when a load-more fails. Tapping a result opens the supplier detail screen with that item's id.
 */
package com.lanlatix.app.activity.suppliersearch;

import android.content.Context;
import android.content.Intent;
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
import com.lanlatix.app.adapter.SupplierSearchAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Objects;

public class SupplierSearchActivity extends BaseActivity<SupplierSearchPresenter> implements SupplierSearchConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.activity_supplier_search_rx)
    RecyclerView activitySupplierSearchRx;
    @BindView(R.id.activity_supplier_search_smart)
    SmartRefreshLayout activitySupplierSearchSmart;

    private String supplierName;
    private int page = 1;
    private SupplierSearchAdapter supplierSearchAdapter;

    /**
     * The extra key must match the one read in initData.
     */
    public static void startActivity(Context context, Class<SupplierSearchActivity> clazz, String supplierName) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("supplier_name", supplierName);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("搜索店铺")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_supplier_search;
    }

    @Override
    protected SupplierSearchPresenter createPresenter() throws RuntimeException {
        return (SupplierSearchPresenter) new SupplierSearchPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        supplierName = getIntent().getStringExtra("supplier_name");
        // The adapter is created here; addListener dereferences it, so addListener has to run
        // after initData.
        mPresenter.onSubscibe();
        supplierSearchAdapter = new SupplierSearchAdapter(R.layout.item_list_shop_layout);

        activitySupplierSearchRx.setLayoutManager(new LinearLayoutManager(this));
        activitySupplierSearchRx.setAdapter(supplierSearchAdapter);
        // First load: page 1 with the refresh flag true. The fixed "2" and the name become the
        // presenter's first two varargs, in that order.
        mPresenter.getNetworkListData(page, true, "2", supplierName);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activitySupplierSearchSmart.setOnRefreshLoadmoreListener(this);
        supplierSearchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setPresenter(SupplierSearchConstract.Presenter presenter) {
        this.mPresenter = (SupplierSearchPresenter) checkNotNull(presenter);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // isLoading tells a failed load-more from a failed refresh, and only a failed load-more
        // undoes the page++ from onLoadmore. Both indicators are then stopped, whichever one was
        // running.
        if (activitySupplierSearchSmart.isLoading()) {
            page--;
        }
        activitySupplierSearchSmart.finishRefresh();
        activitySupplierSearchSmart.finishLoadmore();
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request; undone on failure, but not on an empty page.
        page++;
        mPresenter.getNetworkListData(page, false, "2", supplierName);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        mPresenter.getNetworkListData(page, true, "2", supplierName);
    }

    @Override
    public void showSupplierSearchList(PageBean<GoodsBean> serarchSupplierListBean) {
        activitySupplierSearchSmart.finishRefresh();
        activitySupplierSearchSmart.finishLoadmore();
        // Replaces all rows, so a refresh drops the pages appended earlier.
        supplierSearchAdapter.setNewData(serarchSupplierListBean.getData());
    }

    @Override
    public void showSupplierSearchLoadMore(PageBean<GoodsBean> serarchSupplierListBean) {
        // An empty page stops further load-more; a non-empty one is appended after the existing
        // rows.
        if (ArrayUtils.isEmpty(serarchSupplierListBean.getData())) {
            activitySupplierSearchSmart.finishLoadmoreWithNoMoreData();
        } else {
            activitySupplierSearchSmart.finishLoadmore();
            supplierSearchAdapter.addData(serarchSupplierListBean.getData());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // requireNonNull throws a NullPointerException at once for a missing item instead of
        // passing null on.
        SupplierDetailActivity.startActivity(this, SupplierDetailActivity.class, Objects.requireNonNull(supplierSearchAdapter.getItem(position)).getId());
    }
}
