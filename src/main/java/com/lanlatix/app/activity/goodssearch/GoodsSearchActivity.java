/*
 * Shows paged search results for the goods name passed in the launching intent, with three tabs
 * that change the sort order. Every load goes through the presenter's getNetworkListData with a
 * page number, a flag that chooses replace or append, and five text parameters. The presenter
 * answers through showGoodsSearchList when the flag is true and through showGoodsSearchLoadMore
 * otherwise. Refresh, tab selection and tab reselection all reload page 1 and replace the list.
 * Load-more asks for page + 1 and moves the page field forward only when that page holds items.
 * The three sort fields are shared state, sent with every request, including later refreshes and
 * load-mores.
 */
package com.lanlatix.app.activity.goodssearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CustomTabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.ui.main.adapter.GoodsSearchAdapter;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Objects;

public class GoodsSearchActivity extends BaseActivity<GoodsSearchPresenter> implements GoodsSearchContract.View, OnRefreshLoadmoreListener
        , CustomTabLayout.BaseOnTabSelectedListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_goods_search_tab_layout)
    CustomTabLayout activityGoodsSearchTabLayout;
    @BindView(R.id.activity_goods_search_rx)
    RecyclerView activityGoodsSearchRx;
    @BindView(R.id.activity_goods_search_sm)
    SmartRefreshLayout activityGoodsSearchSm;


    private GoodsSearchAdapter goodsSearchAdapter;
    /**
     * At most one of the three sort fields is non-empty, because every tab event sets one and
     * clears the other two. All three start empty, so the first load and any refresh before a tab
     * event send no sort value.
     */
    private String popularitySort = "";
    private String salesVolumeSort = "";
    private String priceSort = "";
    private String goodsName;
    /**
     * 1-based page index. A successful load-more increments it; refresh and any tab change reset it
     * to 1.
     */
    private int page = 1;


    /**
     * The name is stored under "goods_name", the key initData reads back, and cls becomes the
     * Intent's target class.
     */
    public static void startActivity(Context context, Class<GoodsSearchActivity> cls, String goodsName) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("goods_name", goodsName);
        context.startActivity(intent);
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("搜索商品")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected GoodsSearchPresenter createPresenter() throws RuntimeException {
        return (GoodsSearchPresenter) new GoodsSearchPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle bundle) throws RuntimeException {
        // The tabs are added before the adapter and the first request are set up. Their order
        // fixes the positions that the tab switches below rely on.
        mPresenter.onSubscibe();
        mPresenter.setTabLayoutTitle(activityGoodsSearchTabLayout);
        goodsName = getIntent().getStringExtra("goods_name");
        goodsSearchAdapter = new GoodsSearchAdapter();
        activityGoodsSearchRx.setLayoutManager(new LinearLayoutManager(this));
        activityGoodsSearchRx.setAdapter(goodsSearchAdapter);
        // The literal "1" is the first of the five parameters the presenter forwards to the search
        // API, and it is sent unchanged on every request.
        mPresenter.getNetworkListData(page, true, "1", goodsName, popularitySort, salesVolumeSort, priceSort);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityGoodsSearchSm.setOnRefreshLoadmoreListener(this);
        activityGoodsSearchTabLayout.addOnTabSelectedListener(this);
        goodsSearchAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_new_goods_search;
    }

    @Override
    public void setPresenter(GoodsSearchContract.Presenter presenter) {
        this.mPresenter = (GoodsSearchPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        // Both spinners are stopped because an error can answer either a refresh or a load-more
        // request.
        ToastUtils.showShort(message);
        activityGoodsSearchSm.finishRefresh();
        activityGoodsSearchSm.finishLoadmore();
    }

    @Override
    public void showGoodsSearchList(PageBean<GoodsBean> pageBean) {
        activityGoodsSearchSm.finishRefresh();
        activityGoodsSearchSm.finishLoadmore();
        // Replaces the whole list. It is used for the first load, for refresh and for tab changes,
        // which all pass true as the replace flag.
        goodsSearchAdapter.setNewData(pageBean.getData());
    }

    @Override
    public void showGoodsSearchLoadMore(PageBean<GoodsBean> pageBean) {
        // An empty page ends paging: the footer shows no more data and page stays where it was.
        // For example, with page at 2, a request for page 3 that has items makes page 3, while an
        // empty answer leaves page at 2.
        if (!ArrayUtils.isEmpty(pageBean.getData())) {
            ++page;
            activityGoodsSearchSm.finishLoadmore();
            goodsSearchAdapter.addData(pageBean.getData());
        } else {
            activityGoodsSearchSm.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The next page is requested; page itself advances only once that page arrives with data.
        mPresenter.getNetworkListData(page + 1, false, "1", goodsName, popularitySort, salesVolumeSort, priceSort);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getNetworkListData(page, true, "1", goodsName, popularitySort, salesVolumeSort, priceSort);
    }

    @Override
    public void onTabSelected(CustomTabLayout.Tab tab) {
        // Positions follow the presenter's tab order: 0 is 人气 and sets popularitySort, 1 is 价格 and
        // sets priceSort, 2 is 销量 and sets salesVolumeSort. A newly selected tab sends "2" for its
        // field and restarts at page 1.
        switch (tab.getPosition()) {
            case 0:
                popularitySort = "2";
                salesVolumeSort = "";
                priceSort = "";
                page = 1;
                mPresenter.getNetworkListData(1, true, "1", goodsName, popularitySort, salesVolumeSort, priceSort);
                break;
            case 1:
                popularitySort = "";
                salesVolumeSort = "";
                priceSort = "2";
                page = 1;
                mPresenter.getNetworkListData(1, true, "1", goodsName, popularitySort, salesVolumeSort, priceSort);
                break;
            case 2:
                popularitySort = "";
                salesVolumeSort = "2";
                priceSort = "";
                page = 1;
                mPresenter.getNetworkListData(1, true, "1", goodsName, popularitySort, salesVolumeSort, priceSort);
                break;
        }
    }

    @Override
    public void onTabReselected(CustomTabLayout.Tab tab) {
        // Tapping the tab that is already selected uses the same positions but sends "1" instead
        // of "2". Repeated taps keep sending "1" until another tab is chosen.
        switch (tab.getPosition()) {
            case 0:
                popularitySort = "1";
                salesVolumeSort = "";
                priceSort = "";
                page = 1;
                mPresenter.getNetworkListData(1, true, "1", goodsName, popularitySort, salesVolumeSort, priceSort);
                break;
            case 1:
                popularitySort = "";
                salesVolumeSort = "";
                priceSort = "1";
                page = 1;
                mPresenter.getNetworkListData(1, true, "1", goodsName, popularitySort, salesVolumeSort, priceSort);
                break;
            case 2:
                popularitySort = "";
                salesVolumeSort = "1";
                priceSort = "";
                page = 1;
                mPresenter.getNetworkListData(1, true, "1", goodsName, popularitySort, salesVolumeSort, priceSort);
                break;
        }
    }

    @Override
    public void onTabUnselected(CustomTabLayout.Tab tab) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // requireNonNull throws a NullPointerException when the adapter has no item at the
        // position, instead of passing a null id on.
        GoodsDetailsActivity.startActivity(this, GoodsDetailsActivity.class, Objects.requireNonNull(goodsSearchAdapter.getItem(position)).getId());
    }
}
