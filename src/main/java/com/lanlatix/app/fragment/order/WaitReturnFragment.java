/*
 * Shows a paged list of orders of list type "3" in a RecyclerView inside a SmartRefreshLayout, and
 * opens an order's details on tap. The first load and every refresh ask
 * OrderPresenter.getNetworkListData for page 1 with true, and each load-more asks for the next
 * page with false, all sharing one page counter. showOrderList replaces the adapter's rows, and
 * showOrderListLoad appends rows or marks that no data remains. showErrorMessage finishes both
 * indicators and reverts the page step of a failed load-more. showRefresh reloads the list only
 * for type "3".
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

/**
 * 待还货
 */

public class WaitReturnFragment extends BaseFragment<OrderPresenter> implements OrderConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.fragment_order_rv)
    RecyclerView fragmentOrderRv;

    @BindView(R.id.fragment_order_smart)
    SmartRefreshLayout fragmentOrderSmart;

    private OrderAdapter orderAdapter;

    /**
     * Page number of the next request. It starts at 1, is reset to 1 on every refresh and goes up
     * by one for each load-more, back again when that load-more fails.
     */
    private int page = 1;

    @Override
    protected OrderPresenter createPresenter() {
        // bulider's result is cast back to OrderPresenter, which holds only when bulider returns
        // an OrderPresenter.
        return (OrderPresenter) new OrderPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();

        // The adapter must exist before setListener registers click handlers on it, so initData
        // has to run first.
        orderAdapter = new OrderAdapter(getActivity());
        fragmentOrderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentOrderRv.setAdapter(orderAdapter);

        // The first page is loaded without the refresh header; page is still 1, so the request
        // equals the one onRefresh makes.
        mPresenter.getNetworkListData(page, 10, true, "3");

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
    protected TitleBuilder initBuilerTitle(View rootView) throws RuntimeException {
        return null;
    }

    @Override
    public void setPresenter(OrderConstract.Presenter presenter) {
        // The cast rejects any Presenter that is not an OrderPresenter with a ClassCastException.
        mPresenter = (OrderPresenter) checkNotNull(presenter);

    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
        // After the binding's unbind this field is null, so an error that comes in once the view
        // is gone only shows the toast.
        if (fragmentOrderSmart != null) {
            // A failed load-more steps back, for example from 2 to 1, so the next load-more asks
            // for page 2 again; a failed refresh leaves page untouched.
            if (fragmentOrderSmart.isLoading()) {
                page--;
            }
            // Both indicators are finished because the error gives no sign of which request was
            // running.
            fragmentOrderSmart.finishRefresh();
            fragmentOrderSmart.finishLoadmore();
        }
    }

    @Override
    public void showOrderList(PageBean<ConOrderListBean> mData) {
        if (fragmentOrderSmart != null) {
            // A first page clears the no-more-data state, so load-more resumes after a refresh.
            fragmentOrderSmart.resetNoMoreData();
            fragmentOrderSmart.finishRefresh();
        }
        // The rows are replaced as a whole, discarding rows from earlier load-mores.
        orderAdapter.setNewData(mData.getData());
    }

    @Override
    public void showOrderListLoad(PageBean<ConOrderListBean> mData) {
        // An empty page marks the footer no-more-data and appends nothing, and page keeps the
        // requested number until a refresh resets it.
        if (!ArrayUtils.isEmpty(mData.getData())) {
            if (fragmentOrderSmart != null) {
                fragmentOrderSmart.finishLoadmore();
            }
            orderAdapter.addData(mData.getData());
        } else if (fragmentOrderSmart != null) {
            fragmentOrderSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showRefresh(String type) {
        // Other type strings are ignored; only "3" reloads this list.
        if ("3".equals(type)) {
            page = 1;
            mPresenter.getNetworkListData(page, 10, true, type);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Paging goes forward first, and back if the request fails; false appends the result.
        page++;
        mPresenter.getNetworkListData(page, 10, false, "3");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getNetworkListData(page, 10, true, "3");
    }

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_order;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped order is taken by position from the adapter's current data, and its id is
        // passed on as a string.
        ConOrderListBean cartBean = orderAdapter.getData().get(position);
        OrderDetailsActivity.startActivity(getActivity(), String.valueOf(cartBean.getId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mPresenter.getItemChildClick(orderAdapter, view, position, getActivity());
    }

}
