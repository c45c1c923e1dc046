/*
 * Shows the user's favourite shops in a pull-to-refresh list driven by CollectShopPresenter. It
 * builds the adapter and requests page 1 on start, then forwards refresh, load-more and row taps
 * to the presenter. It applies the presenter's answers by replacing or appending adapter data and
 * stopping the refresh or load-more indicator. Errors are shown as a toast.
 */
package com.lanlatix.app.fragment.collectshop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.ui.mine.adapter.MyCollectShopsAdapter;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class CollectShopFragment extends BaseFragment<CollectShopPresenter> implements CollectShopConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.fragment_collect_shop_rv)
    RecyclerView fragmentCollectShopRv;
    @BindView(R.id.fragment_collect_shop_smart)
    SmartRefreshLayout fragmentCollectShopSmart;

    /**
     * Holds the shops adapter; it is set in initData and used by setListener, so initData must run
     * first.
     */
    private MyCollectShopsAdapter myCollectGoodsAdapter;

    @Override
    protected CollectShopPresenter createPresenter() {
        // The presenter is built with this fragment as its view, bound to the activity by bulider,
        // and cast back to the presenter type.
        return (CollectShopPresenter) new CollectShopPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        myCollectGoodsAdapter = new MyCollectShopsAdapter();
        fragmentCollectShopRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentCollectShopRv.setAdapter(myCollectGoodsAdapter);
        // First page with refresh type 1, so the result replaces the list.
        mPresenter.getCollectShop(1, 1);
    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentCollectShopSmart.setOnRefreshLoadmoreListener(this);
        myCollectGoodsAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onClickDoubleListener(android.view.View v) throws RuntimeException {

    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_collect_shop;
    }

    @Override
    protected TitleBuilder initBuilerTitle(android.view.View parentView) throws RuntimeException {
        return null;
    }


    @Override
    public void setPresenter(CollectShopConstract.Presenter presenter) {
        mPresenter = (CollectShopPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
        // Both indicators are stopped because the failed call may have been either a refresh or a
        // load-more.
        fragmentCollectShopSmart.finishRefresh();
        fragmentCollectShopSmart.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPresenter.onLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.onRefresh();
    }

    @Override
    public void showCollectShopList(PageBean<MyCollectBean.DataBean> cate) {
        if (fragmentCollectShopSmart!=null){
            fragmentCollectShopSmart.finishRefresh();
            // Clears any end-of-list state, so load-more works again after a refresh.
            fragmentCollectShopSmart.resetNoMoreData();
        }
        // Replaces all rows; after a delete this drops the removed shop.
        myCollectGoodsAdapter.setNewData(cate.getData());
    }

    @Override
    public void showCollectMoreShopList(PageBean<MyCollectBean.DataBean> cate) {
        // Example: an empty page 4 switches the footer to no-more-data, which stays until the next
        // refresh resets it; non-empty pages are appended.
        if (!ArrayUtils.isEmpty(cate.getData())) {
            fragmentCollectShopSmart.finishLoadmore();
            myCollectGoodsAdapter.addData(cate.getData());
        } else {
            fragmentCollectShopSmart.finishLoadmoreWithNoMoreData();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        // The RecyclerView goes along so the presenter can locate the row's swipe layout.
        mPresenter.onItemChildClick(adapter, view, position, fragmentCollectShopRv);
    }
}
