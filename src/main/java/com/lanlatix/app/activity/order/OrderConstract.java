/*
 * Pairs the order list's View and Presenter. The View adds nothing to BaseView, while the
 * Presenter adds the three pager and tab setup calls that OrderActivity makes in turn.
 */
package com.lanlatix.app.activity.order;

import android.support.design.widget.CustomTabLayout;
import android.support.v4.view.ViewPager;

import com.lanlatix.app.base.BasePresenter;
import com.lanlatix.app.base.BaseView;

/**
 * MVP
 */

interface OrderConstract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
        void setViewPager(OrderActivity orderActivity, ViewPager orderVp);
        void setTablayou(CustomTabLayout customTabLayout);
        void setSelectedTab(int i, ViewPager orderVp, CustomTabLayout customTabLayout);
    }
}
