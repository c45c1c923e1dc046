/*
 * Supplies the coupon screen's pager pages and tab titles. setViewPager builds the three fragments
 * in a fixed order (unused, used, expired) behind a BasePageAdapter. setTablayou titles tabs 0, 1
 * and 2 in that same order, so the two lists must stay aligned whenever a page is added or moved.
 */
package com.lanlatix.app.activity.coupon;

import android.support.design.widget.CustomTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lanlatix.app.base.BasePageAdapter;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.fragment.coupon.PastCouponFragment;
import com.lanlatix.app.fragment.coupon.UnusedCouponFragment;
import com.lanlatix.app.fragment.coupon.UseCouponFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class CouponPresenter extends BaseSubscription<CouponConstract.View> implements CouponConstract.Presenter {

    CouponPresenter(CouponConstract.View mView) {
        super(mView);
    }

    @SuppressWarnings("all")
    @Override
    public void onSubscibe() {

    }


    /**
     * Each getTabAt result goes through requireNonNull, so a call made before the layout holds
     * three tabs throws NullPointerException instead of skipping a title.
     */
    @Override
    public void setTablayou(CustomTabLayout activityReimburseMyTabLayout) {
        //设置TabLayout各标签的标题
        Objects.requireNonNull(activityReimburseMyTabLayout.getTabAt(0)).setText("未使用");
        Objects.requireNonNull(activityReimburseMyTabLayout.getTabAt(1)).setText("已使用");
        Objects.requireNonNull(activityReimburseMyTabLayout.getTabAt(2)).setText("已过期");
    }

    @Override
    public void setViewPager(CouponActivity couponActivity, ViewPager activityReimburseMyVp) {
        List<Fragment> mFragmentList = new ArrayList<>();//Fragment数组
        mFragmentList.add(new UnusedCouponFragment());
        mFragmentList.add(new UseCouponFragment());
        mFragmentList.add(new PastCouponFragment());
        BasePageAdapter mPageAdapter = new BasePageAdapter(couponActivity.getSupportFragmentManager(), mFragmentList, getContext());//适配器
        activityReimburseMyVp.setAdapter(mPageAdapter);//ViewPager关联适配器
        // With three pages the limit is 3 - 1 = 2. From any selected tab the other two pages fall
        // within that limit, so all three fragments stay loaded.
        activityReimburseMyVp.setOffscreenPageLimit(mFragmentList.size() - 1);//预加载Fragment
    }
}
