package com.lanlatix.app.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest extends AppTestCase {

    @Test
    public void theTabsListTheirCouponsAndUseGoesBackToClassify() {
        logIn("13800138000");
        // Opened the way the mine tab opens it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, CouponActivity.class);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("[未使用, 已使用, 已过期]", Rows.texts(coupons.activityCouponTabLayout).toString());

        int[] lists = {R.id.fragment_unused_coupon_rx, R.id.fragment_use_coupon_rx, R.id.fragment_past_coupon_rx};
        String[] names = {"新人专享券", "春节红包", "双十一券"};
        List<Fragment> tabs = coupons.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        for (int i = 0; i < 3; i++) {
            RecyclerView list = tabs.get(i).getView().findViewById(lists[i]);
            waitFor(() -> Rows.count(list) > 0);
            assertEquals(names[i], Rows.text(list, 0, R.id.item_coupon_tv_name));
        }
        RecyclerView unused = tabs.get(0).getView().findViewById(R.id.fragment_unused_coupon_rx);
        assertEquals(2, Rows.count(unused));
        assertEquals("￥20.00", Rows.text(unused, 0, R.id.item_coupon_tv_amount));
        assertEquals("满100元可用", Rows.text(unused, 0, R.id.item_coupon_tv_condition));

        Rows.row(unused, 0).findViewById(R.id.item_coupon_tv_use).performClick();
        assertEquals(1, SPUtils.getInstance().getInt("seletor_classify", 0));
        assertTrue(coupons.isFinishing());
    }
}
