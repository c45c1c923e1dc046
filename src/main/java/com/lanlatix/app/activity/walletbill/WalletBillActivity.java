/*
 * Shows the wallet's bill as a paged list under a pull-to-refresh layout. page holds the last page
 * that actually returned rows. A refresh resets it to 1 and requests page 1; a load-more requests
 * page + 1 and advances page only when that page brings rows. Results come back through
 * showWalletBill for a first page and showWalletBillLoadMore for an appended page, and
 * showErrorMessage stops whichever animation is running.
 */
package com.lanlatix.app.activity.walletbill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.ui.mine.bean.WalletBillBean;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * The wallet's bill: recharges and payments, page by page, with pull-to-refresh and load-more.
 */
public class WalletBillActivity extends BaseActivity<WalletBillPresenter> implements WalletBillConstract.View, OnRefreshLoadmoreListener {
    @BindView(R.id.activity_wallet_bill_rx)
    RecyclerView activityWalletBillRx;
    @BindView(R.id.activity_wallet_bill_smart)
    SmartRefreshLayout activityWalletBillSmart;

    private WalletBillAdapter walletBillAdapter;
    /**
     * Last page loaded with rows, starting at the first page.
     */
    private int page = 1;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("账单明细")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected WalletBillPresenter createPresenter() throws RuntimeException {
        return (WalletBillPresenter) new WalletBillPresenter(this).bulider(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_wallet_bill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        walletBillAdapter = new WalletBillAdapter(R.layout.item_wallet_bill);
        activityWalletBillRx.setLayoutManager(new LinearLayoutManager(this));
        activityWalletBillRx.setAdapter(walletBillAdapter);
        // The initial load goes through the refresh path, with true marking a first page.
        mPresenter.getNetworkListData(page, true);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityWalletBillSmart.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(WalletBillConstract.Presenter presenter) {
        mPresenter = (WalletBillPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
        // Both spinners are stopped because the error does not say which request failed.
        activityWalletBillSmart.finishRefresh();
        activityWalletBillSmart.finishLoadmore();
    }

    @Override
    public void showWalletBill(WalletBillBean walletBillBean) {
        activityWalletBillSmart.finishRefresh();
        // A new first page lifts any earlier no-more-data state, so load-more works again.
        activityWalletBillSmart.resetNoMoreData();
        walletBillAdapter.setNewData(walletBillBean.getData());
    }

    @Override
    public void showWalletBillLoadMore(WalletBillBean walletBillBean) {
        // page advances only when rows arrive. From page 1, a load-more asks for page 2: rows make
        // page 2 and the next load-more asks for 3, while an empty answer keeps page at 1 and
        // shows no more data.
        if (!ArrayUtils.isEmpty(walletBillBean.getData())) {
            page++;
            activityWalletBillSmart.finishLoadmore();
            walletBillAdapter.addData(walletBillBean.getData());
        } else {
            activityWalletBillSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        mPresenter.getNetworkListData(page + 1, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from the first page; the list is replaced when that page arrives.
        page = 1;
        mPresenter.getNetworkListData(page, true);
    }
}
