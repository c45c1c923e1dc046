/*
 * Shows a list of DynamicModel items in a RecyclerView inside a pull-to-refresh layout, fetching
 * pages through DynamicPresenter and opening a detail screen when a row is tapped. initData sets
 * up the adapter and asks for page 1. onRefresh resets page to 1 and asks again, while onLoadmore
 * raises page first. The presenter answers through showDynamicModel, which replaces the list,
 * through showDynamicModelLoad, which appends a page or marks the end, or through
 * showErrorMessage, which stops both spinners and undoes a failed load-more step. The other View
 * callbacks of the contract are empty here.
 */
package com.lanlatix.app.fragment.dynamic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.demanddetails.DemandDetailsActivity;
import com.lanlatix.app.adapter.DemandAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.model.EducationModel;
import com.lanlatix.app.model.OrganizationModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.lanlatix.app.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class DemandFragment extends BaseFragment<DynamicPresenter> implements DynamicConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.fragment_demand_rx)
    RecyclerView fragmentDemandRx;
    @BindView(R.id.fragment_demand_smart)
    SmartRefreshLayout fragmentDemandSmart;
    private DemandAdapter demandAdapter;
    /**
     * The next page to request. It is reset to 1 on refresh and raised by one before each
     * load-more request, lowered again when that request fails.
     */
    private int page = 1;

    @Override
    protected DynamicPresenter createPresenter() {
        // Unlike DynamicFragment, the presenter here goes through bulider(getActivity()), and the
        // result is cast back to DynamicPresenter, so that call must return that type or the cast
        // throws ClassCastException.
        return (DynamicPresenter) new DynamicPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        //初始化适配器
        demandAdapter = new DemandAdapter(R.layout.item_demand);
        fragmentDemandRx.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentDemandRx.addItemDecoration(new SpacesItemDecoration(8));
        fragmentDemandRx.setAdapter(demandAdapter);
        // The first request uses page 1 and true as the third argument, the same values onRefresh
        // sends; every request in this class passes 15 and 2 unchanged.
        mPresenter.getNetworkListData(page, 15, true, 2);
    }

    @Override
    protected void setListener() throws RuntimeException {
        // The fragment handles both pull-down refresh and pull-up load-more itself.
        fragmentDemandSmart.setOnRefreshLoadmoreListener(this);
        demandAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {

    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_demand;
    }

    @Override
    public void setPresenter(DynamicConstract.Presenter presenter) {
        // checkNotNull rejects a null presenter before the cast, and the cast needs a
        // DynamicPresenter.
        mPresenter = (DynamicPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
        // The binding's unbind sets this field to null, so a reply that arrives after the views
        // are released only shows the toast.
        if (fragmentDemandSmart != null) {
            // isLoading is true only while a load-more runs, so a failed refresh leaves page at
            // the 1 that onRefresh already set.
            if (fragmentDemandSmart.isLoading()) {
                page--;
            }
            // Both are finished whichever request failed, so no spinner stays on screen.
            fragmentDemandSmart.finishRefresh();
            fragmentDemandSmart.finishLoadmore();
        }
    }

    @Override
    public void showDynamicModel(PageBean<DynamicModel> dynamicModels) {
        if (fragmentDemandSmart != null) {
            // Clears any no-more-data state left by finishLoadmoreWithNoMoreData, so load-more is
            // offered again after a refresh.
            fragmentDemandSmart.resetNoMoreData();
            fragmentDemandSmart.finishRefresh();
        }
        // setNewData replaces the whole list, whereas addData in showDynamicModelLoad only
        // appends.
        demandAdapter.setNewData(dynamicModels.getData());
    }

    @Override
    public void showDynamicModelLoad(PageBean<DynamicModel> dynamicModels) {
        // An empty or missing page marks the end of the list. Only a page with items is appended.
        if (!ArrayUtils.isEmpty(dynamicModels.getData())) {
            if (fragmentDemandSmart != null) {
                fragmentDemandSmart.finishLoadmore();
            }
            demandAdapter.addData(dynamicModels.getData());
        } else if (fragmentDemandSmart != null) {
            // page is not lowered here, so it stays at the page that came back empty. For example,
            // if page 4 is empty, page stays 4 until a refresh sets it back to 1.
            fragmentDemandSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showOrganizationModel(PageBean<OrganizationModel> organizationModel) {

    }

    @Override
    public void showOrganizationModelLoad(PageBean<OrganizationModel> organizationModel) {

    }

    @Override
    public void showEducationList(PageBean<EducationModel> educationModels) {

    }

    @Override
    public void showEducationLoadList(PageBean<EducationModel> educationModels) {

    }

    @Override
    public void showRefreshPraise(int clickPosition, int pamiseCount) {

    }

    @Override
    public void showRefreshComment(int clickPosition) {

    }

    @Override
    public void showReleaseContentClickPraise(int clickPosition, int clickFlag) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is incremented before the request is sent. A failed load-more steps it back,
        // so the next load-more asks for that page again.
        page++;
        mPresenter.getNetworkListData(page, 15, false, 2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // Resetting page first makes the next load-more ask for page 2, whatever page the list had
        // reached before.
        mPresenter.getNetworkListData(page, 15, true, 2);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter position of the tapped row, and that item's id is passed to
        // DemandDetailsActivity.
        DynamicModel dynamicModel = demandAdapter.getItem(position);
        DemandDetailsActivity.startActivity(getActivity(), DemandDetailsActivity.class, dynamicModel.getId());
    }
}
