/*
 * Opens the main screen and checks that each tappable part of the home tab starts the expected
 * activity with the expected extras. The tap helper clicks a view, pops the next intent the main
 * activity started and asserts its target class. A tap that starts nothing therefore fails on a
 * null intent rather than passing silently.
 */
package com.lanlatix.app.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.applyfreedeposit.ApplyFreeDepositActivity;
import com.lanlatix.app.activity.customerservices.CustomerServicesActivity;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.activity.goodstype.GoodsTypeActivity;
import com.lanlatix.app.activity.main.MainActivity;
import com.lanlatix.app.activity.main.MainScreen;
import com.lanlatix.app.activity.rentflow.RentFlowActivity;
import com.lanlatix.app.activity.wallet.WalletActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestCase {

    private static Intent tap(MainActivity main, View view, Class<?> opened) {
        view.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void categoriesGoodsBannersServiceAndRentFlowOpenTheirScreens() {
        MainActivity main = MainScreen.open();
        RecyclerView categories = main.findViewById(R.id.recyclerView_classify);
        RecyclerView hot = main.findViewById(R.id.rv_hot_charter);
        RecyclerView blocks = main.findViewById(R.id.fragment_main_rv_category_goods);
        // The counts fix the shape the taps below rely on: three categories, three category blocks
        // and at least one hot item.
        waitFor(() -> Rows.count(categories) == 3 && Rows.count(hot) > 0 && Rows.count(blocks) == 3);

        Intent type = tap(main, Rows.row(categories, 1), GoodsTypeActivity.class);
        // Category row 1 carries type 2, and the title of block 2 below carries type 3.
        assertEquals(2, type.getIntExtra("type", 0));
        assertEquals("户外露营", type.getStringExtra("typeName"));
        type = tap(main, Rows.row(blocks, 2).findViewById(R.id.item_home_category_tv_title), GoodsTypeActivity.class);
        assertEquals(3, type.getIntExtra("type", 0));
        assertEquals("8", tap(main, Rows.row(hot, 0), GoodsDetailsActivity.class).getStringExtra("goodId"));
        // Each category block holds its own nested RecyclerView of goods, and row 1 of block 1's
        // list is expected to open goods 9.
        RecyclerView blockGoods = Rows.row(blocks, 1).findViewById(R.id.item_home_category_rv);
        assertEquals("9", tap(main, Rows.row(blockGoods, 1), GoodsDetailsActivity.class).getStringExtra("goodId"));

        // The Banner's first child is its ViewPager, whose children are the page views that get
        // clicked.
        ViewPager banners = (ViewPager) ((Banner) main.findViewById(R.id.banners)).getChildAt(0);
        // The test waits until two pages are present: page 0 opens the wallet and page 1 the
        // free-deposit application.
        waitFor(() -> banners.getChildCount() == 2);
        tap(main, banners.getChildAt(0), WalletActivity.class);
        tap(main, banners.getChildAt(1), ApplyFreeDepositActivity.class);
        tap(main, main.findViewById(R.id.tv_main_service), CustomerServicesActivity.class);
        tap(main, main.findViewById(R.id.iv_main_flow_path), RentFlowActivity.class);
    }
}
