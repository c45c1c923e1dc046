/*
 * Shows the user's invoice history as a pull-to-refresh, load-more list. A refresh requests page 1
 * and replaces the list. A load-more moves to the next page and appends it, ten items per request.
 * The presenter routes each response to showInvoiceRecordModel or showInvoiceRecordModelLoadMore
 * according to the refresh flag. The page field is shared between the refresh, load-more and error
 * paths, so those methods must stay in step.
 */
package com.lanlatix.app.fragment.invoicerecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.invoicerecorddetails.InvoiceRecordDetailsActivity;
import com.lanlatix.app.adapter.InvoiceRecordAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.InvoiceRecordModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class InvoiceRecordFragment   extends BaseFragment<InvoiceRecordPresenter> implements InvoiceRecordConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Always the last page requested: reset to 1 on refresh and raised before each load-more.
     */
    private int page = 1; // 当前页码
    private InvoiceRecordAdapter invoiceRecordAdapter;
    @BindView(R.id.fragment_invoice_record_rx)
    RecyclerView fragmentInvoiceRecordRx;
    @BindView(R.id.fragment_invoice_record_smart)
    SmartRefreshLayout fragmentInvoiceRecordSmart;

    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_invoice_record;
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
    }

    @Override
    protected InvoiceRecordPresenter createPresenter() {
        // The presenter is built with this fragment as its view and the hosting activity passed to
        // bulider.
        return (InvoiceRecordPresenter) new InvoiceRecordPresenter(this).bulider(getActivity());
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // The bus listener is registered before the first request, so a refresh event that arrives
        // during loading still reloads page 1.
        mPresenter.onSubscibe();
        invoiceRecordAdapter = new InvoiceRecordAdapter(R.layout.item_invoice_record, getActivity());
        fragmentInvoiceRecordRx.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentInvoiceRecordRx.setAdapter(invoiceRecordAdapter);
        mPresenter.getNetworkListData(page, 10, true);

    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentInvoiceRecordSmart.setOnRefreshLoadmoreListener(this);
        // Relies on invoiceRecordAdapter having been created in initData.
        invoiceRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    protected TitleBuilder initBuilerTitle(View rootView) throws RuntimeException {
        return null;
    }

    @Override
    public void setPresenter(InvoiceRecordConstract.Presenter presenter) {
        mPresenter = (InvoiceRecordPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
        if (fragmentInvoiceRecordSmart != null) {
            // Only a running load-more has advanced the page, so only then is it stepped back; for
            // example, a failed page 3 returns to 2 and the next load-more asks for 3 again. Both
            // finish calls stop whichever indicator is active.
            if (fragmentInvoiceRecordSmart.isLoading()) {
                page--;
            }
            fragmentInvoiceRecordSmart.finishRefresh();
            fragmentInvoiceRecordSmart.finishLoadmore();
        }
    }

    @Override
    public void showInvoiceRecordModel(PageBean<InvoiceRecordModel> invoiceRecordModel) {
        if (fragmentInvoiceRecordSmart != null) {
            fragmentInvoiceRecordSmart.finishRefresh();
            // Clears any earlier no-more-data state so load-more works again after a refresh.
            fragmentInvoiceRecordSmart.resetNoMoreData();
        }

        invoiceRecordAdapter.setNewData(invoiceRecordModel.getData());

    }

    @Override
    public void showInvoiceRecordModelLoadMore(PageBean<InvoiceRecordModel> invoiceRecordModel) {
        if (fragmentInvoiceRecordSmart == null) {
            return;
        }
        // An empty page ends paging; the page counter is not stepped back, and load-more stays off
        // until a refresh resets it.
        if (!ArrayUtils.isEmpty(invoiceRecordModel.getData())) {
            fragmentInvoiceRecordSmart.finishLoadmore();
            invoiceRecordAdapter.addData(invoiceRecordModel.getData());
        } else {
            fragmentInvoiceRecordSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void refreshList() {
        page = 1; // 重置页面
        mPresenter.getNetworkListData(page, 10, true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back if the request fails.
        page++;
        mPresenter.getNetworkListData(page, 10, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1; // 重置页面
        mPresenter.getNetworkListData(page, 10, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InvoiceRecordModel item = (InvoiceRecordModel) adapter.getItem(position);
        // Opens the detail screen with the record's id.
        InvoiceRecordDetailsActivity.startActivity(getActivity(), InvoiceRecordDetailsActivity.class, item.getId());

    }
}
