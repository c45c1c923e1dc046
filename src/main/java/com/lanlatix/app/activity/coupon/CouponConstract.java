/*
 * Declares the contract between the coupon screen and its presenter. The view adds nothing to
 * BaseView, and the presenter fills the pager and then titles its tabs.
 */
package com.lanlatix.app.activity.coupon;

import android.support.design.widget.CustomTabLayout;
import android.support.v4.view.ViewPager;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

/**
 * @info : 我的优惠券
 */
interface CouponConstract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        void setTablayou(CustomTabLayout activityReimburseMyTabLayout);

        void setViewPager(CouponActivity couponActivity, ViewPager couponActivityVp);
    }
}
