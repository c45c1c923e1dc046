/*
 * Shows the organization list with pull-to-refresh and load-more, driving DynamicPresenter with
 * the selector "1". initData sets up the adapter and requests page 1 as a refresh. Results come
 * back through showOrganizationModel, which replaces the list, or showOrganizationModelLoad, which
 * appends and advances page. A click opens OrganizationDetailsActivity with the item's id, and the
 * callbacks for the other tabs' lists are empty.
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
import com.lanlatix.app.activity.organizationdetails.OrganizationDetailsActivity;
import com.lanlatix.app.adapter.OrganizationAdapter;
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

public class OrganizationFragment extends BaseFragment<DynamicPresenter> implements DynamicConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Pages are 1-based; a refresh resets to 1 and each load-more result adds one.
     */
    private int page = 1;
    @BindView(R.id.fragment_organization_rv)
    RecyclerView fragmentOrganizationRv;
    @BindView(R.id.fragment_organization_smart)
    SmartRefreshLayout fragmentOrganizationSmart;
    private OrganizationAdapter organizationAdapter;

    @Override
    protected DynamicPresenter createPresenter() {
        // The cast requires bulider to return the DynamicPresenter it was called on.
        return (DynamicPresenter) new DynamicPresenter(this).bulider(getActivity());
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_organization;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        organizationAdapter = new OrganizationAdapter(R.layout.item_organization);
        fragmentOrganizationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentOrganizationRv.addItemDecoration(new SpacesItemDecoration(2));
        fragmentOrganizationRv.setAdapter(organizationAdapter);
        // Any selector other than "0" takes the presenter's organization branch.
        mPresenter.getNetworkListData(page, true, "1");
    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentOrganizationSmart.setOnRefreshLoadmoreListener(this);
        organizationAdapter.setOnItemClickListener(this);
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

    }

    @Override
    public void showEducationLoadList(PageBean<EducationModel> educationModelPageBean) {

    }

    @Override
    public void showDynamicModel(PageBean<DynamicModel> dynamicModelPageBean) {

    }

    @Override
    public void showDynamicModelLoad(PageBean<DynamicModel> dynamicModelPageBean) {

    }

    @Override
    public void showOrganizationModel(PageBean<OrganizationModel> organizationModelPageBean) {
        // The views are null after unbind, so a late reply skips the layout calls; resetting here
        // turns load-more back on.
        if (fragmentOrganizationSmart != null) {
            fragmentOrganizationSmart.resetNoMoreData();
            fragmentOrganizationSmart.finishRefresh();
        }
        organizationAdapter.setNewData(organizationModelPageBean.getData());
    }

    @Override
    public void showOrganizationModelLoad(PageBean<OrganizationModel> organizationModelPageBean) {
        // page advances on every load-more result, including an empty one. For example, at page 3
        // a load-more asks for 4; if 4 comes back empty, page becomes 4 and load-more is marked
        // finished until a refresh.
        page += 1;
        if (!ArrayUtils.isEmpty(organizationModelPageBean.getData())) {
            fragmentOrganizationSmart.finishLoadmore();
            organizationAdapter.addData(organizationModelPageBean.getData());
        } else {
            // Marks the end of the list; only resetNoMoreData in showOrganizationModel turns
            // load-more back on.
            fragmentOrganizationSmart.finishLoadmoreWithNoMoreData();
        }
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

    @Override
    public void setPresenter(DynamicConstract.Presenter presenter) {
        mPresenter = (DynamicPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
        // One callback serves both kinds of request, so both indicators are stopped.
        if (fragmentOrganizationSmart != null) {
            fragmentOrganizationSmart.finishLoadmore();
            fragmentOrganizationSmart.finishRefresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced only once the next page arrives.
        mPresenter.getNetworkListData(page + 1, false, "1");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        mPresenter.getNetworkListData(page, true, "1");
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The item is read from this fragment's own adapter at the clicked position, and only its
        // id is passed on.
        OrganizationModel item = organizationAdapter.getItem(i);
        OrganizationDetailsActivity.startActivity(getActivity(), OrganizationDetailsActivity.class, item.getId());
    }
}
