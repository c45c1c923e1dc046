/*
 * Shows a paged list of DynamicModel posts in a RecyclerView inside a pull-to-refresh layout. Taps
 * on a row open its details, a full-size image or a praise request. initData requests page 1
 * through the presenter. A pull resets to page 1 and a load-more asks for the next page; replies
 * come back through showDynamicModel, which replaces the list, or showDynamicModelLoad, which
 * appends to it. The page and loadingMore fields are shared between the request methods and
 * showErrorMessage, so a failed load-more can undo its page step. setListener uses the adapter
 * created in initData, so it relies on running after initData.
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
import com.lanlatix.app.activity.examinebigimage.ExamineBigImageActivity;
import com.lanlatix.app.activity.plazadetails.PlazaDetailsActivity;
import com.lanlatix.app.adapter.PlazaAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.model.EducationModel;
import com.lanlatix.app.model.OrganizationModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 广场
 */

public class PlazaFragment extends
        BaseFragment<DynamicPresenter> implements
        DynamicConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * One-based number of the page last requested. onLoadmore advances it, a failed load-more
     * rolls it back, and onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * True only while a load-more request is outstanding. It lets showErrorMessage tell a failed
     * append from a failed refresh.
     */
    private boolean loadingMore;
    /**
     * These views are assigned by PlazaFragment_ViewBinding and set back to null by its unbind,
     * which is why the refresh layout is null-checked before use.
     */
    @BindView(R.id.fragment_plaza_rx)
    RecyclerView fragmentPlazaRx;
    @BindView(R.id.fragment_plaza_smart)
    SmartRefreshLayout fragmentPlazaSmart;
    private PlazaAdapter plazaAdapter;


    @Override
    protected TitleBuilder initBuilerTitle(View root) throws RuntimeException {
        return null;
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_palaza;
    }

    @Override
    protected DynamicPresenter createPresenter() {
        return (DynamicPresenter) new DynamicPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        plazaAdapter = new PlazaAdapter(R.layout.item_plaza, getActivity());
        fragmentPlazaRx.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentPlazaRx.setAdapter(plazaAdapter);
        // The first request is page 1 with 10 items. The true flag is also used by onRefresh,
        // while onLoadmore passes false.
        mPresenter.getNetworkListData(page, 10, true, 1);


    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentPlazaSmart.setOnRefreshLoadmoreListener(this);
        plazaAdapter.setOnItemClickListener(this);
        plazaAdapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    public void setPresenter(DynamicConstract.Presenter presenter) {
        mPresenter = (DynamicPresenter) checkNotNull(presenter);
    }

    /**
     * A failed load-more steps the page back, for example from 3 to 2. A failed refresh leaves the
     * page at 1. Both animations are finished because this method cannot tell which one was
     * running.
     */
    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
        if (loadingMore) {
            loadingMore = false;
            --page;
        }
        if (fragmentPlazaSmart != null) {
            fragmentPlazaSmart.finishRefresh();
            fragmentPlazaSmart.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page advances before the request and is rolled back on error, so a failed page 3
        // is asked for again on the next attempt.
        loadingMore = true;
        ++page;
        mPresenter.getNetworkListData(page, 10, false, 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing loadingMore matters here. If a load-more were still flagged and this refresh
        // failed, showErrorMessage would drop the page from 1 to 0.
        this.page = 1;
        loadingMore = false;
        mPresenter.getNetworkListData(this.page, 10, true, 1);
    }

    /**
     * Replaces the whole list. resetNoMoreData lets paging resume after an earlier
     * finishLoadmoreWithNoMoreData, so a refresh after reaching the end can page again.
     */
    @Override
    public void showDynamicModel(PageBean<DynamicModel> dynamicModel) {
        if (fragmentPlazaSmart != null) {
            fragmentPlazaSmart.resetNoMoreData();
            fragmentPlazaSmart.finishRefresh();
        }
        plazaAdapter.setNewData(dynamicModel.getData());
    }

    /**
     * An empty page ends paging. The footer switches to no-more-data and the page stays at the
     * value just requested until a refresh resets it.
     */
    @Override
    public void showDynamicModelLoad(PageBean<DynamicModel> dynamicModel) {
        loadingMore = false;
        if (!ArrayUtils.isEmpty(dynamicModel.getData())) {
            fragmentPlazaSmart.finishLoadmore();
            plazaAdapter.addData(dynamicModel.getData());
        } else {
            fragmentPlazaSmart.finishLoadmoreWithNoMoreData();
        }

    }

    @Override
    public void showEducationList(PageBean<EducationModel> educationModel) {

    }

    @Override
    public void showEducationLoadList(PageBean<EducationModel> educationModel) {

    }

    @Override
    public void showOrganizationModel(PageBean<OrganizationModel> organizationModel) {

    }

    @Override
    public void showOrganizationModelLoad(PageBean<OrganizationModel> organizationModel) {

    }

    /**
     * This and showRefreshPraise both pass the post id, the praise value and the list adapter to
     * the presenter's settingClickPraise.
     */
    @Override
    public void showReleaseContentClickPraise(int id, int Zan) {
        mPresenter.settingClickPraise(id, Zan, plazaAdapter);
    }

    @Override
    public void showRefreshComment(int id) {
        // Hands the post id and the adapter to the presenter after a comment change.
        mPresenter.settingComment(id, plazaAdapter);
    }

    @Override
    public void showRefreshPraise(int id, int zan) {
        mPresenter.settingClickPraise(id, zan, plazaAdapter);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the tapped post by its id.
        DynamicModel dynamicModel = plazaAdapter.getItem(position);
        PlazaDetailsActivity.startActivity(getActivity(), PlazaDetailsActivity.class, dynamicModel.getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicModel dynamicModel = plazaAdapter.getItem(position);
        // The image opens the image viewer at index 0. The browse and message areas both open the
        // detail screen. The praise area sends a praise request.
        switch (view.getId()) {
            case R.id.item_plaza_img_url:
                ExamineBigImageActivity.startActivity(getActivity(), dynamicModel.getImg_arr(), dynamicModel.getImg_arr(), 0);
                break;
            case R.id.item_plaza_rel_browse:
                PlazaDetailsActivity.startActivity(getActivity(), PlazaDetailsActivity.class, dynamicModel.getId());
                break;
            case R.id.item_plaza_rel_message:
                PlazaDetailsActivity.startActivity(getActivity(), PlazaDetailsActivity.class, dynamicModel.getId());
                break;
            case R.id.item_plaza_rel_praise:
                // Sends 2 when the post is already praised and 1 when it is not. For example,
                // praise_status true gives 2.
                mPresenter.releaseContentClickPrice(dynamicModel.getId(), dynamicModel.isPraise_status() ? 2 : 1);
                break;

        }
    }
}
