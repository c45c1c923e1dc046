/*
 * Drives the main screen against the test server. Each test logs in with its own number and seeds
 * server state through the app's API singletons. It then opens MainActivity through MainScreen and
 * uses waitFor to poll until the asynchronous result shows on screen. The tests cover the cart
 * badge, the coupon popup, tab switching by fragment tag, the two-press back exit, the logout
 * forced by a second login, and the lists of the dynamic and cart tabs.
 */
package com.lanlatix.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.coupon.CouponActivity;
import com.lanlatix.app.api.ClassifySingleApi;
import com.lanlatix.app.api.LoginSingleApi;
import com.lanlatix.app.fragment.classify.ClassifyFragment;
import com.lanlatix.app.fragment.dynamic.DynamicFragment;
import com.lanlatix.app.fragment.home.HomeFragment;
import com.lanlatix.app.fragment.mine.MineFragment;
import com.lanlatix.app.fragment.shopcart.ShopCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {


    /** Adds the goods to the cart through the app's own call. */
    private void addToCart(String goodsId, String num) {
        List<Object> answers = new ArrayList<>();
        // The value and the error both go into the same list, so exactly one entry arrives whether
        // the call succeeds or fails. The wait only blocks until the server has answered; it does
        // not check which answer it was.
        ClassifySingleApi.getInstance().addShoppingCart(goodsId, num, "", "").subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 1);
    }

    @Test
    public void fiveTabsTheCartCountBackTwiceAndTheCouponPopup() {
        logIn("13800138090");
        // Quantities 2 and 1 give the 3 the badge must show, so the badge sums the pieces rather
        // than counting the two goods lines.
        addToCart("1", "2");
        addToCart("8", "1");
        MainActivity main = MainScreen.open();
        TextView sum = main.findViewById(R.id.activity_main_tv_sum);
        // The badge stays hidden until the cart count arrives, so its text is read only after it
        // turns visible.
        waitFor(() -> sum.getVisibility() == View.VISIBLE);
        assertEquals("3", sum.getText().toString());

        // The coupon popup lists the server's coupons and opens the coupon screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView rows = coupons.findViewById(R.id.dialog_coupon_rv);
        // The popup can show before its coupons load, so the row count is polled until both
        // coupons are bound.
        waitFor(() -> Rows.count(rows) == 2);
        assertEquals("新人专享券", Rows.text(rows, 0, R.id.item_coupon_dialog_tv_name));
        coupons.findViewById(R.id.dialog_coupon_tv_query).performClick();
        assertFalse(coupons.isShowing());
        // Robolectric only records the started intent, so the coupon screen is checked by class
        // name without being launched.
        assertEquals(CouponActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // MainScreen.tab taps the label, flushes pending fragment transactions and looks the
        // fragment up by its tag. Each instanceof check therefore ties one label to one fragment
        // class.
        assertTrue(MainScreen.tab(main, R.id.activity_main_tv_classify, "2") instanceof ClassifyFragment);
        assertTrue(MainScreen.tab(main, R.id.activity_main_tv_dynamic, "3") instanceof DynamicFragment);
        assertTrue(MainScreen.tab(main, R.id.activity_main_rel_shopcart, "4") instanceof ShopCartFragment);
        assertTrue(MainScreen.tab(main, R.id.activity_main_tv_mine, "5") instanceof MineFragment);
        // The selected state follows the current tab: the mine label is selected and the shopcart
        // text is not.
        assertTrue(main.findViewById(R.id.activity_main_tv_mine).isSelected());
        assertFalse(main.findViewById(R.id.activity_main_tv_shopcart).isSelected());
        assertTrue(MainScreen.tab(main, R.id.activity_main_tv_home, "1") instanceof HomeFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same key-down event is sent twice. The first press only posts the toast and leaves
        // the activity running; the second press finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        waitFor(() -> "再按一次退出程序".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aStaleTokenLogsOutAndOpensTheLoginScreen() {
        String mobile = "13800138091";
        logIn(mobile);
        // A login on another phone makes this one's token stale.
        List<Object> other = new ArrayList<>();
        LoginSingleApi.getInstance().getMobileCode(mobile).subscribe(other::add, other::add);
        waitFor(() -> other.size() == 1);
        // server.smsCode reads the code the server issued for this number, which is why
        // getMobileCode runs first. Both answers share one list, so its size reaches 2 only after
        // both calls return.
        LoginSingleApi.getInstance().login(mobile, server.smsCode(mobile), 1).subscribe(other::add, other::add);
        waitFor(() -> other.size() == 2);

        MainActivity main = MainScreen.open();
        // MainActivity's own requests carry the stale token, and the login intent is read only
        // after the app has dropped the account.
        waitFor(() -> !AccountHelper.isLogin());
        Intent login = shadowOf(main).getNextStartedActivity();
        // The action is built from the package name, so the check matches whatever application id
        // the build uses.
        assertEquals(main.getPackageName() + ".com.action.newLogin", login.getAction());
    }

    @Test
    public void theDynamicAndCartTabsShowTheirListsInsideTheMainScreen() {
        logIn("13800138092");
        addToCart("1", "1");
        MainActivity main = MainScreen.open();

        Fragment dynamic = MainScreen.tab(main, R.id.activity_main_tv_dynamic, "3");
        // The plaza list may not exist when the fragment's view first appears, so it is checked
        // for null before its rows are counted.
        waitFor(() -> dynamic.getView().findViewById(R.id.fragment_plaza_rx) != null
                && Rows.count(dynamic.getView().findViewById(R.id.fragment_plaza_rx)) > 0);

        Fragment cart = MainScreen.tab(main, R.id.activity_main_rel_shopcart, "4");
        RecyclerView shops = cart.getView().findViewById(R.id.swipeRefreshView);
        waitFor(() -> Rows.count(shops) == 1);
        // The one goods added above makes exactly one supplier group in the cart list.
        assertEquals("蓝海数码租赁", Rows.text(shops, 0, R.id.tv_supplier_name));
    }
}
