/*
 * Shows the user's orders as a seven-page ViewPager with a linked tab strip, both set up by
 * OrderPresenter. initData runs the setup in a fixed order. First the presenter fills the pager
 * with its fragments, then the tab layout is linked to the pager, then the presenter titles the
 * tabs that now exist, and last both are moved to the page index carried by the starting Intent.
 * Other screens open it through startActivity, which puts that index under "selected_index".
 */
package com.lanlatix.app.activity.order;

import android.content.Context;
import android.content.Intent;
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
 * 我的订单
 */

public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderConstract.View, ViewPager.OnPageChangeListener {
    @BindView(R.id.activity_order_tabLayout)
    CustomTabLayout activityOrderTabLayout;
    @BindView(R.id.activity_order_vp)
    ViewPager activityOrderVp;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // The title bar reads "My Orders", and clicks on the left back icon go to this activity as
        // the listener.
        return new TitleBuilder(this).setMiddleTitleBgRes("我的订单").setLeftImageRes(R.drawable.nav_fanhui_hei).setLeftRelativeLayoutListener(this);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {

    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_order;
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected OrderPresenter createPresenter() throws RuntimeException {
        // The presenter is built with this activity as its view and passed through bulider, whose
        // result is cast back to OrderPresenter.
        return (OrderPresenter) new OrderPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
        // The presenter supplies seven fragments, so the pager has seven pages before the tab
        // layout is linked to it.
        mPresenter.setViewPager(this, activityOrderVp);
        activityOrderTabLayout.setupWithViewPager(activityOrderVp);
        // Tab titles are set only after setupWithViewPager, because setTablayou looks up tabs 0 to
        // 6 and throws NullPointerException if any of them is absent.
        mPresenter.setTablayou(activityOrderTabLayout);
        // When the extra is missing the index defaults to 0, which is the first page.
        mPresenter.setSelectedTab(getIntent().getIntExtra("selected_index", 0), activityOrderVp, activityOrderTabLayout);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityOrderVp.addOnPageChangeListener(this);
    }

    @Override
    public void setPresenter(OrderConstract.Presenter presenter) {
        mPresenter = (OrderPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        ToastUtils.showShort(errorMsg);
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

    /**
     * selectIndex is read back by initData; values 0 to 6 match the seven pages.
     */
    public static void startActivity(Context context, Class<OrderActivity> target, int selectIndex) {
        Intent intent = new Intent(context, target);
        intent.putExtra("selected_index", selectIndex);
        context.startActivity(intent);
    }

}
