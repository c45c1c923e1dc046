/*
 * Shows one filtered list of orders (status code "-1") in a pull-to-refresh list, fetching 10
 * orders per page through OrderPresenter. Refresh and load-more gestures call the presenter's
 * getNetworkListData. The presenter answers through showOrderList, which replaces the rows, or
 * showOrderListLoad, which appends them; on failure it calls showErrorMessage. The page counter is
 * shared by these callbacks and the gesture handlers. Refresh events posted on the presenter's
 * "order_refresh" bus come back through showRefresh. Taps on child views inside a row are handed
 * to the presenter.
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

public class AllOrderFragment extends BaseFragment<OrderPresenter> implements OrderConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.fragment_order_rv)
    RecyclerView fragmentOrderRv;
    @BindView(R.id.fragment_order_smart)
    SmartRefreshLayout fragmentOrderSmart;
    /**
     * Created in initData. setListener registers listeners on it, so it relies on initData having
     * run first.
     */
    private OrderAdapter orderAdapter;
    /**
     * One-based page index; reset to 1 on every full refresh and bumped before each load-more
     * request, and back when that request fails.
     */
    private int page = 1;


    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return (OrderPresenter) new OrderPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Registers the bus subscription before the first load, so refresh events posted after a
        // row action can reach showRefresh.
        mPresenter.onSubscibe();
        orderAdapter = new OrderAdapter(getActivity());
        fragmentOrderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentOrderRv.setAdapter(orderAdapter);
        // Starts the first load through the layout's refresh state rather than a direct request,
        // so page 1 is fetched by onRefresh with the refresh indicator shown.
        fragmentOrderSmart.autoRefresh();
    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentOrderSmart.setOnRefreshLoadmoreListener(this);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    public void setPresenter(OrderConstract.Presenter presenter) {
        mPresenter = (OrderPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showShort(msg);
        // Bound views are set to null by the binding's unbind, so a request that finishes after
        // the view is gone must skip the layout calls.
        if (fragmentOrderSmart != null) {
            // The layout only reports loading during a load-more, so only that case undoes the
            // increment from onLoadmore. For example, a failed fetch of page 3 puts page back to
            // 2, and the next pull asks for 3 again.
            if (fragmentOrderSmart.isLoading()) {
                page--;
            }
            // Both finish calls are made because either indicator may be running, and the code
            // does not track which request failed.
            fragmentOrderSmart.finishRefresh();
            fragmentOrderSmart.finishLoadmore();
        }
    }

    @Override
    public void showOrderList(PageBean<ConOrderListBean> orderListData) {
        if (fragmentOrderSmart != null) {
            // Clears any earlier "no more data" state, so paging works again after a refresh that
            // follows reaching the end.
            fragmentOrderSmart.resetNoMoreData();
            fragmentOrderSmart.finishRefresh();
        }
        orderAdapter.setNewData(orderListData.getData());
    }

    @Override
    public void showOrderListLoad(PageBean<ConOrderListBean> orderListData) {
        // A non-empty page is appended. An empty page marks the end of the list, so the layout
        // stops offering load-more until the next refresh.
        if (!ArrayUtils.isEmpty(orderListData.getData())) {
            if (fragmentOrderSmart != null) {
                fragmentOrderSmart.finishLoadmore();
            }
            orderAdapter.addData(orderListData.getData());
        } else if (fragmentOrderSmart != null) {
            fragmentOrderSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showRefresh(String state) {
        // Every order fragment's presenter receives each bus event, so this list reacts only to
        // its own code "-1" and ignores the others.
        if ("-1".equals(state)) {
            page = 1;
            // The state string becomes args[0], which the presenter casts to String as the status
            // filter.
            mPresenter.getNetworkListData(page, 10, true, state);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Bumped before the request so the presenter asks for the next page. The false flag routes
        // the result to showOrderListLoad.
        ++page;
        mPresenter.getNetworkListData(page, 10, false, "-1");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // A refresh always restarts at page 1 with the true flag, so the result replaces the whole
        // list.
        mPresenter.getNetworkListData(page, 10, true, "-1");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, so the tapped order's id is read
        // directly and passed as a string.
        ConOrderListBean data = orderAdapter.getData().get(position);
        OrderDetailsActivity.startActivity(getActivity(), String.valueOf(data.getId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Row buttons are handled by the presenter, which may post bus events that reload this
        // list.
        mPresenter.getItemChildClick(orderAdapter, view, position, getActivity());
    }
}
