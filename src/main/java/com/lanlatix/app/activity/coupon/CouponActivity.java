/*
 * Shows a coupon screen with a tab bar over a three-page pager. The activity hands its bound views
 * to CouponPresenter. initData first lets the presenter fill the pager with the unused, used and
 * expired coupon fragments, then links the tab layout to that pager, and only then has the
 * presenter write the three tab titles. Errors the presenter reports appear as short toasts. The
 * activity registers for page changes but does nothing with them.
 */
package com.lanlatix.app.activity.coupon;

import android.os.Bundle;
import android.support.design.widget.CustomTabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.TitleBuilder;

/**
 * @info : 我的优惠券
 */
public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponConstract.View , ViewPager.OnPageChangeListener {

    @BindView(R.id.activity_coupon_vp)
    ViewPager activityCouponVp;
    @BindView(R.id.activity_coupon_tabLayout)
    CustomTabLayout activityCouponTabLayout;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("我的优惠券")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected CouponPresenter createPresenter() throws RuntimeException {
        // The object returned by bulider is cast back to CouponPresenter, so it must be one at
        // runtime or presenter creation fails with ClassCastException.
        return (CouponPresenter) new CouponPresenter(this).bulider(this);
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // Order matters here. The pager gets its adapter before the tab layout is linked to it.
        // setTablayou runs last because it looks up tabs 0 to 2 and throws if any of them is still
        // missing.
        mPresenter.setViewPager(this, activityCouponVp);
        activityCouponTabLayout.setupWithViewPager(activityCouponVp);
        mPresenter.setTablayou(activityCouponTabLayout);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityCouponVp.addOnPageChangeListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    public void setPresenter(CouponConstract.Presenter presenter) {
        mPresenter = (CouponPresenter) checkNotNull(presenter);
    }


    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
