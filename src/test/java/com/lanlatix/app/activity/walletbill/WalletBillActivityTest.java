/*
 * Opens the bill list from the wallet's detail link and checks its paging. The first page gives
 * ten rows, and a failed load-more asks again for the same page. A later load moves on to page 3,
 * and a refresh goes back to page one with ten rows.
 */
package com.lanlatix.app.activity.walletbill;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WalletBillActivityTest extends AppTestCase {

    @Test
    public void theBillListsItsPages() {
        logIn("13800138000");
        // Opened the way the wallet's "明细" opens it.
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.activity_wallet_tv_detail).performClick();
        WalletBillActivity bill = Robolectric.buildActivity(WalletBillActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The first page fills ten rows, and row 1 must be a recharge record.
        waitFor(() -> Rows.count(bill.activityWalletBillRx) == 10);
        assertEquals("充值", Rows.text(bill.activityWalletBillRx, 1, R.id.item_wallet_bill_tv_record));
        // A load-more that fails is asked for again: page 2, not page 3.
        server.failNext("walletBill");
        bill.onLoadmore(bill.activityWalletBillSmart);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        bill.onLoadmore(bill.activityWalletBillSmart);
        // The retry adds two rows, 10 to 12, and still asks for page 2, so the failure did not
        // advance the page counter.
        waitFor(() -> Rows.count(bill.activityWalletBillRx) == 12);
        assertEquals("2", server.last("walletBill").fields.get("page"));
        bill.onLoadmore(bill.activityWalletBillSmart);
        // This wait watches the request's page field rather than the row count.
        waitFor(() -> "3".equals(server.last("walletBill").fields.get("page")));
        bill.onRefresh(bill.activityWalletBillSmart);
        // Refresh asks for page 1 and replaces the rows, back to ten instead of adding to twelve.
        waitFor(() -> "1".equals(server.last("walletBill").fields.get("page")) && Rows.count(bill.activityWalletBillRx) == 10);
    }
}
