/*
 * Shows a pull-to-refresh, load-more list of coupons fetched through CouponPresenter, passing 2 as
 * the extra request argument. initData sets up the adapter and requests page 1. Refresh restarts
 * at page 1 and replaces the list; load-more requests the next page and appends it. The error
 * handler shares the page counter and rolls back a failed load-more so the same page is asked for
 * again.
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

public class UseCouponFragment extends BaseFragment<CouponPresenter> implements CouponConstract.View, OnRefreshLoadmoreListener{

    @BindView(R.id.fragment_use_coupon_rx)
    RecyclerView fragmentUseCouponRx;
    @BindView(R.id.fragment_use_coupon_smart)
    SmartRefreshLayout fragmentUseCouponSmart;
    private CouponAdapter couponAdapter;
    /**
     * Starts at 1; refresh sets it back to 1 and load-more raises it by one before asking and
     * lowers it again when that fails.
     */
    private int page=1;
    @Override
    protected int loadViewLayout() {
        return R.layout.fragment_use_coupon;
    }

    @Override
    protected TitleBuilder initBuilerTitle(View view) throws RuntimeException {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();

        // The adapter must exist before the first response arrives, because both show methods
        // write to it.
        couponAdapter=new CouponAdapter(R.layout.item_coupon, getActivity());
        fragmentUseCouponRx.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentUseCouponRx.setAdapter(couponAdapter);
        // The first request is made in refresh mode, so its result replaces the list through
        // showCouponModel.
        mPresenter.getNetworkListData(page,true,2);
    }

    @Override
    protected void setListener() throws RuntimeException {
        fragmentUseCouponSmart.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected CouponPresenter createPresenter() {
        // The fragment is passed in as the presenter's view; bulider must return a CouponPresenter
        // or the cast throws.
        return (CouponPresenter) new CouponPresenter(this).bulider(getActivity());
    }

    @Override
    public void setPresenter(CouponConstract.Presenter couponPresenter) {
        // checkNotNull stops a null presenter, and the cast rejects any other Presenter type.
        mPresenter=(CouponPresenter) checkNotNull(couponPresenter);
    }

    @Override
    public void showErrorMessage(String message) {
        // Errors show as a toast; the refresh or load-more indicator is stopped.
        ToastUtils.showShort(message);
        // The refresh layout is null after unbinding, so in that case only the toast is shown.
        if (fragmentUseCouponSmart!=null){
            // The page is lowered only when a load-more failed. For example, if page 2 fails, page
            // returns to 1 and the next load-more requests 2 again; a failed refresh keeps page at
            // 1.
            if (fragmentUseCouponSmart.isLoading()) {
                page--;
            }
            fragmentUseCouponSmart.finishRefresh();
            fragmentUseCouponSmart.finishLoadmore();
        }
    }

    @Override
    public void showCouponModel(PageBean<CouponModel> couponModels) {
        if (fragmentUseCouponSmart!=null){
            // Clears a no-more-data state left by an earlier empty page, so load-more works again
            // after a refresh.
            fragmentUseCouponSmart.resetNoMoreData();
            fragmentUseCouponSmart.finishRefresh();
        }
        couponAdapter.setNewData(couponModels.getData());
    }

    @Override
    public void showCouponModelLoadList(PageBean<CouponModel> couponModels) {
        // Non-empty pages are appended; an empty or null page disables load-more until the next
        // refresh and leaves page at the number that returned nothing.
        if (!ArrayUtils.isEmpty(couponModels.getData())){
            if (fragmentUseCouponSmart!=null){
                fragmentUseCouponSmart.finishLoadmore();
            }
            couponAdapter.addData(couponModels.getData());
        }else if (fragmentUseCouponSmart!=null){
            fragmentUseCouponSmart.finishLoadmoreWithNoMoreData();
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
        // false routes the response to showCouponModelLoadList, so it is appended rather than
        // replacing the list.
        mPresenter.getNetworkListData(page,false,2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // The response goes to showCouponModel, which also resets the no-more-data state.
        mPresenter.getNetworkListData(page,true,2);
    }
}
