/*
 * Shows a pull-to-refresh, load-more list of coupons fetched through CouponPresenter, passing 3 as
 * the extra request argument. initData builds the adapter and asks for page 1. Refresh resets to
 * page 1 and replaces the list, while load-more asks for the next page and appends it. The page
 * counter is state shared by these callbacks and the error handler, which rolls it back after a
 * failed load-more.
 */
package com.lanlatix.app.fragment.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.callezo.framework.base.PageBean;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.CouponAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.CouponModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class PastCouponFragment extends BaseFragment<CouponPresenter> implements CouponConstract.View, OnRefreshLoadmoreListener {
    @BindView(R.id.fragment_past_coupon_rx)
    RecyclerView fragmentPastCouponRx;
    @BindView(R.id.fragment_past_coupon_smart)
    SmartRefreshLayout fragmentPastCouponSmart;

    private CouponAdapter couponAdapter;
    /**
     * Page last requested. It starts at 1, is reset by refresh, is raised by load-more and is
     * lowered again when a load-more fails.
     */
    private int page=1;
    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_past_coupon;
    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        couponAdapter=new CouponAdapter(R.layout.item_coupon, getActivity());
        fragmentPastCouponRx.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentPastCouponRx.setAdapter(couponAdapter);
        // The first request uses refresh mode, so its result goes through showCouponModel and
        // replaces the empty list.
        mPresenter.getNetworkListData(page,true,3);
    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentPastCouponSmart.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected CouponPresenter createPresenter() {
        // The presenter is built with this fragment as its view; bulider must hand back a
        // CouponPresenter or the cast throws.
        return (CouponPresenter) new CouponPresenter(this).bulider(getActivity());
    }

    @Override
    public void setPresenter(CouponConstract.Presenter couponPresenter) {
        // checkNotNull rejects a null presenter, and the cast fails for any other Presenter
        // implementation.
        mPresenter=(CouponPresenter) checkNotNull(couponPresenter);
    }

    @Override
    public void showErrorMessage(String message) {
        // The refresh layout is null once the bindings are cleared, so the indicators are touched
        // only while it is bound; the toast shows either way.
        if (fragmentPastCouponSmart!=null){
            // Only a failed load-more rolls the page back. For example, if loading page 3 fails,
            // page returns to 2 and the next load-more asks for 3 again; a failed refresh leaves
            // page at 1.
            if (fragmentPastCouponSmart.isLoading()) {
                page--;
            }
            // Both indicators are finished because the failed request could have been either kind.
            fragmentPastCouponSmart.finishRefresh();
            fragmentPastCouponSmart.finishLoadmore();
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void showCouponModel(PageBean<CouponModel> couponModels) {
        if (fragmentPastCouponSmart!=null){
            // A refresh starts the list over, so any no-more-data state left by an earlier
            // load-more is cleared to let paging resume.
            fragmentPastCouponSmart.resetNoMoreData();
            fragmentPastCouponSmart.finishRefresh();
        }
        // The whole list is replaced by the first page's items.
        couponAdapter.setNewData(couponModels.getData());
    }

    @Override
    public void showCouponModelLoadList(PageBean<CouponModel> couponModels) {
        // An empty or null page ends paging.
        if (!ArrayUtils.isEmpty(couponModels.getData())){
            if (fragmentPastCouponSmart!=null){
                fragmentPastCouponSmart.finishLoadmore();
            }
            couponAdapter.addData(couponModels.getData());
        }else if (fragmentPastCouponSmart!=null){
            // The indicator stops and load-more is disabled until the next refresh; page keeps the
            // number that came back empty.
            fragmentPastCouponSmart.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request and lowered again if it fails, so the next load-more asks for
        // the same page.
        page++;
        // false routes the result to showCouponModelLoadList, which appends it.
        mPresenter.getNetworkListData(page,false,3);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The response goes to showCouponModel, which also clears the no-more-data state.
        page=1;
        mPresenter.getNetworkListData(page,true,3);

    }
}
