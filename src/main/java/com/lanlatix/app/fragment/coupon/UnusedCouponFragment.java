/*
 * Shows a pull-to-refresh, load-more list of coupons fetched through CouponPresenter, passing 1 as
 * the extra request argument. Refresh loads page 1 into a fresh list, and load-more asks for the
 * next page and appends it; the page counter is shared with the error handler, which undoes a
 * failed load-more. Tapping a row's use button also stores a preference and closes the hosting
 * activity.
 */
package com.lanlatix.app.fragment.coupon;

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
import com.lanlatix.app.adapter.CouponAdapter;
import com.lanlatix.app.base.BaseFragment;
import com.lanlatix.app.model.CouponModel;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class UnusedCouponFragment extends BaseFragment<CouponPresenter> implements CouponConstract.View, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.fragment_unused_coupon_rx)
    RecyclerView fragmentUnusedCouponRx;
    @BindView(R.id.fragment_unused_coupon_smart)
    SmartRefreshLayout fragmentUnusedCouponSmart;

    private CouponAdapter couponAdapter;
    /**
     * Starts at 1; refresh resets it and load-more increments it before each request and
     * decrements it when that request fails.
     */
    private int page=1;
    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_unused_coupon;
    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();

        // The adapter is created here, before setListener registers the click listener on it.
        couponAdapter=new CouponAdapter(R.layout.item_coupon,getActivity());
        fragmentUnusedCouponRx.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentUnusedCouponRx.setAdapter(couponAdapter);
        // The first load uses refresh mode, so its result replaces the list through
        // showCouponModel.
        mPresenter.getNetworkListData(page,true,1);
    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentUnusedCouponSmart.setOnRefreshLoadmoreListener(this);
        // couponAdapter is assigned in initData, so this line needs initData to have run first or
        // it throws a NullPointerException.
        couponAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected CouponPresenter createPresenter() {
        // This fragment becomes the presenter's view; the cast needs bulider to return a
        // CouponPresenter.
        return (CouponPresenter) new CouponPresenter(this).bulider(getActivity());
    }

    @Override
    public void setPresenter(CouponConstract.Presenter couponPresenter) {
        // A null presenter is rejected, and any Presenter that is not a CouponPresenter fails the
        // cast.
        mPresenter=(CouponPresenter) checkNotNull(couponPresenter);
    }

    @Override
    public void showErrorMessage(String message) {
        // Errors are shown as a toast, and the refresh and load-more indicators are finished.
        ToastUtils.showShort(message);
        // The layout field is null after unbinding, so in that state only the toast runs.
        if (fragmentUnusedCouponSmart!=null){
            // Only a failed load-more is undone. For example, if page 4 fails, page drops back to
            // 3 so the next load-more retries 4; after a failed refresh page stays 1.
            if (fragmentUnusedCouponSmart.isLoading()) {
                page--;
            }
            fragmentUnusedCouponSmart.finishRefresh();
            fragmentUnusedCouponSmart.finishLoadmore();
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
        // false sends the result to showCouponModelLoadList, which appends it to the existing
        // items.
        mPresenter.getNetworkListData(page,false,1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // Paging restarts at 1, and showCouponModel clears any earlier no-more-data state.
        mPresenter.getNetworkListData(page,true,1);
    }

    @Override
    public void showCouponModel(PageBean<CouponModel> couponModels) {
        if (fragmentUnusedCouponSmart!=null){
            // Re-enables load-more in case an earlier empty page had disabled it.
            fragmentUnusedCouponSmart.resetNoMoreData();
            fragmentUnusedCouponSmart.finishRefresh();
        }
        couponAdapter.setNewData(couponModels.getData());
    }

    @Override
    public void showCouponModelLoadList(PageBean<CouponModel> couponModels) {
        // Non-empty pages are appended; an empty or null page disables further load-more until the
        // next refresh, while page keeps the number that returned nothing.
        if (!ArrayUtils.isEmpty(couponModels.getData())){
            if (fragmentUnusedCouponSmart!=null){
                fragmentUnusedCouponSmart.finishLoadmore();
            }
            couponAdapter.addData(couponModels.getData());
        }else if (fragmentUnusedCouponSmart!=null){
            fragmentUnusedCouponSmart.finishLoadmoreWithNoMoreData();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the use button act, and the row position is ignored. The value 1 is
        // stored under the "seletor_classify" key before the hosting activity is finished.
        if (view.getId()==R.id.item_coupon_tv_use){
            SPUtils.getInstance().put("seletor_classify",1);
            getActivity().finish();
        }
    }
}
