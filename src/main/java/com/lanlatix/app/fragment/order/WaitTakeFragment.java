/*
 * Shows a paged list of orders that the presenter fetches for status "2", ten rows per page,
 * inside a pull-to-refresh layout. A refresh asks for page 1 and the answer comes back through
 * showOrderList, which replaces the rows. A load-more asks for the next page and the answer comes
 * back through showOrderListLoad, which appends to the rows. The page counter is the state these
 * paths share, and showErrorMessage rolls it back when a load-more fails. Tapping a row opens its
 * details, while taps on child views inside a row go to the presenter together with the adapter.
 */
package com.lanlatix.app.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.orderdetails.OrderDetailsActivity;
import com.lanlatix.app.adapter.OrderAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.ui.consumer.bean.ConOrderListBean;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class WaitTakeFragment extends BaseFragment<OrderPresenter> implements OrderConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.fragment_order_rv)
    RecyclerView fragmentOrderRv;
    @BindView(R.id.fragment_order_smart)
    SmartRefreshLayout fragmentOrderSmart;
    /**
     * One-based page index of the last requested page; reset to 1 on refresh, advanced by one on
     * each load-more and back when that load-more fails.
     */
    private int page = 1;
    private OrderAdapter orderAdapter;

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        // The presenter gets this fragment as its view and is then given the host activity through
        // bulider.
        return (OrderPresenter) new OrderPresenter(this).bulider(getActivity());
    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected void onClickDoubleListener(View view) throws RuntimeException {

    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        orderAdapter = new OrderAdapter(getActivity());
        fragmentOrderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentOrderRv.setAdapter(orderAdapter);
        // First load for page 1. Every refresh path passes true here, and only onLoadmore passes
        // false.
        mPresenter.getNetworkListData(page, 10, true, "2");
    }

    @Override
    protected void setListener() throws RuntimeException {
        // orderAdapter is only created in initData, so these calls need initData to have run first
        // or they fail on null.
        fragmentOrderSmart.setOnRefreshLoadmoreListener(this);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void setPresenter(OrderConstract.Presenter presenter) {
        mPresenter = (OrderPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
        // The binding's unbind sets this field to null, so a reply that arrives after that skips
        // the layout calls.
        if (fragmentOrderSmart != null) {
            // Only a failed load-more rolls the page back. At page 3 a load-more moves it to 4,
            // and if that request fails while loading, page returns to 3 so the next pull asks for
            // 4 again. A failed refresh leaves page at 1.
            if (fragmentOrderSmart.isLoading()) {
                page--;
            }
            // Both finish calls run, so whichever indicator is showing stops.
            fragmentOrderSmart.finishRefresh();
            fragmentOrderSmart.finishLoadmore();
        }
    }

    @Override
    public void showOrderList(PageBean<ConOrderListBean> orderModelPageBean) {
        if (fragmentOrderSmart != null) {
            // A new first page clears any earlier no-more-data state, so load-more works again
            // after a refresh.
            fragmentOrderSmart.resetNoMoreData();
            fragmentOrderSmart.finishRefresh();
        }
        orderAdapter.setNewData(orderModelPageBean.getData());
    }

    @Override
    public void showOrderListLoad(PageBean<ConOrderListBean> orderModelPageBean) {
        // An empty page ends paging: the layout is told there is no more data, and it stays that
        // way until showOrderList resets it.
        if (!ArrayUtils.isEmpty(orderModelPageBean.getData())) {
            if (fragmentOrderSmart != null) {
                fragmentOrderSmart.finishLoadmore();
            }
            orderAdapter.addData(orderModelPageBean.getData());
        } else if (fragmentOrderSmart != null) {
            fragmentOrderSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showRefresh(String status) {
        // 刷新订单
        if ("2".equals(status)) {
            // Only status "2" reloads this list. Any other status leaves the list unchanged.
            page = 1;
            mPresenter.getNetworkListData(page, 10, true, status);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // 加载更多订单
        page += 1;
        mPresenter.getNetworkListData(page, 10, false, "2");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新订单
        page = 1;
        mPresenter.getNetworkListData(page, 10, true, "2");

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the id comes from the row as it is
        // shown.
        ConOrderListBean conOrderListBean = orderAdapter.getData().get(position);
        OrderDetailsActivity.startActivity(getActivity(), String.valueOf(conOrderListBean.getId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The presenter gets the adapter and the tapped view so it can act on that row's data.
        mPresenter.getItemChildClick(orderAdapter, view, position, getActivity());
    }
}
