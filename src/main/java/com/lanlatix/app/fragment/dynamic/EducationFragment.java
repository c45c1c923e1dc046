/*
 * Shows the education list in a RecyclerView with pull-to-refresh and load-more, driving
 * DynamicPresenter with the selector "0". initData registers the presenter's event listeners,
 * creates the adapter and requests page 1 as a refresh. The layout's callbacks then request again,
 * and the presenter answers through showEducationList, which replaces the list, or
 * showEducationLoadList, which appends and advances page. Item clicks go to the presenter, which
 * picks the screen to open. The callbacks for the other tabs' lists do nothing here.
 */
package com.lanlatix.app.fragment.dynamic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.EducationAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.model.EducationModel;
import com.lanlatix.app.model.OrganizationModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class EducationFragment extends BaseFragment<DynamicPresenter> implements DynamicConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Pages are 1-based; refresh resets to 1 and load-more advances one page per page loaded.
     */
    private int page = 1;
    /**
     * These fields are package-private so that EducationFragment_ViewBinding can assign and clear
     * them.
     */
    @BindView(R.id.fragment_education_rv)
    RecyclerView fragmentEducationRv;
    @BindView(R.id.fragment_education_smart)
    SmartRefreshLayout fragmentEducationSmart;
    private EducationAdapter educationAdapter;

    /**
     * The cast requires bulider to return the DynamicPresenter it was called on.
     */
    @Override
    protected DynamicPresenter createPresenter() {
        return (DynamicPresenter) new DynamicPresenter(this).bulider(getActivity());
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_education;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Registers the RxBus listeners; the events they forward land in showRefreshComment and
        // showRefreshPraise, which are empty here.
        mPresenter.onSubscibe();
        educationAdapter = new EducationAdapter();
        fragmentEducationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentEducationRv.setAdapter(educationAdapter);
        // The first load counts as a refresh, so its result replaces the adapter contents.
        mPresenter.getNetworkListData(page, true, "0");
    }

    @Override
    protected void setListener() throws RuntimeException {
        // educationAdapter must already exist, since initData creates it.
        fragmentEducationSmart.setOnRefreshLoadmoreListener(this);
        educationAdapter.setOnItemClickListener(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {

    }

    @Override
    public void showEducationList(PageBean<EducationModel> educationModelPageBean) {
        // The bound views are null after unbind, so a reply that arrives late skips the layout
        // calls.
        if (fragmentEducationSmart != null) {
            // Turns load-more back on after an earlier empty page had switched it off.
            fragmentEducationSmart.resetNoMoreData();
            fragmentEducationSmart.finishRefresh();
        }
        educationAdapter.setNewData(educationModelPageBean.getData());
    }

    @Override
    public void showEducationLoadList(PageBean<EducationModel> educationModelPageBean) {
        // An empty page ends paging; page advances only when a load-more page arrives with data.
        if (!ArrayUtils.isEmpty(educationModelPageBean.getData())) {
            page += 1;
            if (fragmentEducationSmart != null) {
                fragmentEducationSmart.finishLoadmore();
            }
            educationAdapter.addData(educationModelPageBean.getData());
        } else if (fragmentEducationSmart != null) {
            fragmentEducationSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void setPresenter(DynamicConstract.Presenter presenter) {
        mPresenter = (DynamicPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The same callback serves refresh and load-more failures, so both indicators are stopped.
        // page is left as it was, so the next load-more asks for the same page again.
        ToastUtils.showShort(errorMessage);
        if (fragmentEducationSmart != null) {
            fragmentEducationSmart.finishRefresh();
            fragmentEducationSmart.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the next page; page itself advances only once that page has loaded.
        mPresenter.getNetworkListData(page + 1, false, "0");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Stores the current time in whole seconds under "currentTime" before reloading.
        SPUtils.getInstance().put("currentTime", System.currentTimeMillis() / 1000);
        // Back to the first page; the result replaces the list through showEducationList.
        page = 1;
        mPresenter.getNetworkListData(page, true, "0");
    }

    @Override
    public void showDynamicModel(PageBean<DynamicModel> dynamicModelPageBean) {

    }

    @Override
    public void showDynamicModelLoad(PageBean<DynamicModel> dynamicModelPageBean) {

    }

    @Override
    public void showOrganizationModel(PageBean<OrganizationModel> organizationModelPageBean) {

    }

    @Override
    public void showOrganizationModelLoad(PageBean<OrganizationModel> organizationModelPageBean) {

    }

    @Override
    public void showReleaseContentClickPraise(int id, int type) {

    }

    @Override
    public void showRefreshComment(int volume) {

    }

    @Override
    public void showRefreshPraise(int id, int type) {

    }

    /**
     * Passes the hosting activity so the presenter can start the details screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        mPresenter.onitemClick(baseQuickAdapter, view, i, getActivity());
    }
}
