/*
 * Checks the coupon screen's three tabs and the use button on a coupon row. open builds the screen
 * from the intent BaseActivity.startActivity produces, and list waits until a tab's RecyclerView
 * has rows; names, public for other tests, chains the two for whichever user is logged in.
 */
package com.lanlatix.app.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest extends AppTestCase {

    /**
     * Indexed by tab: each tab's fragment holds its list under its own id.
     */
    private static final int[] LISTS = {R.id.fragment_unused_coupon_rx, R.id.fragment_use_coupon_rx, R.id.fragment_past_coupon_rx};

    /** Opened the way the mine tab opens it. */
    private static CouponActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, CouponActivity.class);
        return Robolectric.buildActivity(CouponActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView list(CouponActivity coupons, int tab) {
        // Takes the fragment manager's fragments in tab order, one per tab.
        RecyclerView list = coupons.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(LISTS[tab]);
        // Blocks until the tab's coupons have loaded; a tab with no coupons fails the wait after
        // its timeout.
        waitFor(() -> Rows.count(list) > 0);
        return list;
    }

    /** The names of the coupons the tab (0 unused, 1 used, 2 expired) lists, once it lists some. */
    public static List<String> names(int tab) {
        // Opens a new screen on each call.
        RecyclerView list = list(open(), tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Rows.count(list); i++) {
            names.add(Rows.text(list, i, R.id.item_coupon_tv_name));
        }
        return names;
    }

    @Test
    public void theTabsListTheirCouponsAndUseGoesBackToClassify() {
        logIn("13800138121");
        CouponActivity coupons = open();
        assertEquals("[未使用, 已使用, 已过期]", Rows.texts(coupons.activityCouponTabLayout).toString());
        assertEquals(3, coupons.getSupportFragmentManager().getFragments().size());
        // The expired tab is read before the unused one; each list waits for its own rows.
        assertEquals("双十一券", Rows.text(list(coupons, 2), 0, R.id.item_coupon_tv_name));
        RecyclerView unused = list(coupons, 0);
        assertEquals(2, Rows.count(unused));
        assertEquals("新人专享券", Rows.text(unused, 0, R.id.item_coupon_tv_name));
        assertEquals("￥20.00", Rows.text(unused, 0, R.id.item_coupon_tv_amount));
        assertEquals("满100元可用", Rows.text(unused, 0, R.id.item_coupon_tv_condition));

        Rows.row(unused, 0).findViewById(R.id.item_coupon_tv_use).performClick();
        // Using a coupon stores 1 under seletor_classify and closes the coupon screen.
        assertEquals(1, SPUtils.getInstance().getInt("seletor_classify", 0));
        assertTrue(coupons.isFinishing());
    }
}
