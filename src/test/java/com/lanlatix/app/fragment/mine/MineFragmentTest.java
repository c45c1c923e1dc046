/*
 * Checks the mine tab on one main activity, first logged out and then logged in. Logged out, the
 * nickname view shows the login prompt, and the wallet entry starts an intent identified by a
 * login action instead of a component. Customer service opens either way. After logIn, the test
 * switches to the home tab and back, then checks that the tab shows the account's nickname. It
 * taps each entry to check the screen it opens and, for the order entries, which tab index the
 * order screen is asked to select.
 */
package com.lanlatix.app.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.applyfreedeposit.ApplyFreeDepositActivity;
import com.lanlatix.app.activity.coupon.CouponActivity;
import com.lanlatix.app.activity.customerservices.CustomerServicesActivity;
import com.lanlatix.app.activity.invoicemanage.InvoiceManageActivity;
import com.lanlatix.app.activity.main.MainActivity;
import com.lanlatix.app.activity.main.MainScreen;
import com.lanlatix.app.activity.order.OrderActivity;
import com.lanlatix.app.activity.setting.SettingActivity;
import com.lanlatix.app.activity.shippingaddress.ShippingAddressActivity;
import com.lanlatix.app.activity.usercollect.UserCollectActivity;
import com.lanlatix.app.activity.userinfo.UserInfoActivity;
import com.lanlatix.app.activity.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestCase {

    /**
     * Returns the intent that the click started, or null if nothing was started. opens reads its
     * component, so it assumes the click always starts an activity.
     */
    private static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void opens(MainActivity main, int id, Class<?> screen) {
        assertEquals(screen.getName(), tap(main, id).getComponent().getClassName());
    }

    @Test
    public void loggedOutItAsksToLogInLoggedInItShowsTheNicknameAndOpensEachScreen() {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, R.id.activity_main_tv_mine, "5");
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.fragment_mine_tv_nickname)).getText().toString());
        // The logged-out wallet tap yields an intent with no component, only an action string
        // built from the package name.
        assertEquals(main.getPackageName() + ".com.action.newLogin", tap(main, R.id.fragment_mine_tv_wallet).getAction());
        opens(main, R.id.fragment_mine_tv_service, CustomerServicesActivity.class);

        logIn("13800138094");
        // The round trip through the home tab comes before the nickname check, so the mine tab is
        // shown again with the account logged in.
        MainScreen.tab(main, R.id.activity_main_tv_home, "1");
        MainScreen.tab(main, R.id.activity_main_tv_mine, "5");
        // The nickname is first checked to be non-empty, so the equality below cannot pass just
        // because both sides are empty.
        assertFalse(TextUtils.isEmpty(AccountHelper.getNickname()));
        assertEquals(AccountHelper.getNickname(), ((TextView) main.findViewById(R.id.fragment_mine_tv_nickname)).getText().toString());
        opens(main, R.id.fragment_mine_tv_nickname, UserInfoActivity.class);
        opens(main, R.id.fragment_mine_tv_setting, SettingActivity.class);
        // selected_index defaults to -1 so that a missing extra fails. All orders map to 0,
        // pending payment to 1 and returns to 4, while the receive entry is checked only for its
        // target screen.
        assertEquals(0, tap(main, R.id.fragment_mine_tv_order).getIntExtra("selected_index", -1));
        assertEquals(1, tap(main, R.id.fragment_mine_tv_order_pay).getIntExtra("selected_index", -1));
        assertEquals(4, tap(main, R.id.fragment_mine_tv_order_return).getIntExtra("selected_index", -1));
        opens(main, R.id.fragment_mine_tv_order_receive, OrderActivity.class);
        opens(main, R.id.fragment_mine_tv_collect, UserCollectActivity.class);
        opens(main, R.id.fragment_mine_tv_invoice, InvoiceManageActivity.class);
        opens(main, R.id.fragment_mine_tv_wallet, WalletActivity.class);
        opens(main, R.id.fragment_mine_tv_coupon, CouponActivity.class);
        opens(main, R.id.fragment_mine_tv_address, ShippingAddressActivity.class);
        opens(main, R.id.fragment_mine_tv_deposit, ApplyFreeDepositActivity.class);
    }
}
