/*
 * Builds the pages and tabs of the order list screen for OrderActivity and keeps no fields of its
 * own. setViewPager creates seven order fragments and gives them to a BasePageAdapter. setTablayou
 * names the seven tabs by index in the same order, and setSelectedTab moves both the pager and the
 * tab strip to one index. The fragment order here and the title order in setTablayou must stay
 * aligned, or tabs will label the wrong pages.
 */
package com.lanlatix.app.activity.order;

import android.support.design.widget.CustomTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lanlatix.app.base.BasePageAdapter;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.fragment.order.AllOrderFragment;
import com.lanlatix.app.fragment.order.RefundFragment;
import com.lanlatix.app.fragment.order.TransactionCompleteFragment;
import com.lanlatix.app.fragment.order.WaitDeliverFragment;
import com.lanlatix.app.fragment.order.WaitPayFragment;
import com.lanlatix.app.fragment.order.WaitReturnFragment;
import com.lanlatix.app.fragment.order.WaitTakeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 我的订单
 */

class OrderPresenter extends BaseSubscription<OrderConstract.View> implements OrderConstract.Presenter {
    OrderPresenter(OrderConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {

    }

    @Override
    public void setViewPager(OrderActivity orderActivity, ViewPager orderVp) {
        // Page order is all, awaiting payment, awaiting shipment, awaiting receipt, awaiting
        // return, complete and refund, matching tab indexes 0 to 6 below.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AllOrderFragment());
        fragmentList.add(new WaitPayFragment());
        fragmentList.add(new WaitDeliverFragment());
        fragmentList.add(new WaitTakeFragment());
        fragmentList.add(new WaitReturnFragment());
        fragmentList.add(new TransactionCompleteFragment());
        fragmentList.add(new RefundFragment());
        orderVp.setAdapter(new BasePageAdapter(orderActivity.getSupportFragmentManager(), fragmentList, getContext()));
        // With seven fragments the limit is 6, so every page stays within range of whichever page
        // is current and none is torn down when tabs switch.
        orderVp.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    @Override
    public void setTablayou(CustomTabLayout customTabLayout) {
        // requireNonNull turns a missing tab into a NullPointerException here, so the layout must
        // already hold at least seven tabs.
        Objects.requireNonNull(customTabLayout.getTabAt(0)).setText("全部订单");
        Objects.requireNonNull(customTabLayout.getTabAt(1)).setText("待付款");
        Objects.requireNonNull(customTabLayout.getTabAt(2)).setText("待发货");
        Objects.requireNonNull(customTabLayout.getTabAt(3)).setText("待收货");
        Objects.requireNonNull(customTabLayout.getTabAt(4)).setText("待归还");
        Objects.requireNonNull(customTabLayout.getTabAt(5)).setText("交易完成");
        Objects.requireNonNull(customTabLayout.getTabAt(6)).setText("退款");
    }

    @Override
    public void setSelectedTab(int selectedTabIndex, ViewPager viewPager, CustomTabLayout tabLayout) {
        // The pager and the tab strip get the same index, and the offset of 0 places the strip
        // exactly on that tab.
        viewPager.setCurrentItem(selectedTabIndex);
        tabLayout.setScrollPosition(selectedTabIndex, 0, true);
    }
}
