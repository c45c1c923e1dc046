/*
 * Tests the wallet's recharge flow for one logged-in account. openWallet starts the screen through
 * BaseActivity and waits until three offers and the balance are shown. recharge picks the second
 * offer, is refused until the agreement box is ticked, and then picks a pay channel in the dialog.
 * One test follows an order handed to PayTask that ends in a pay_cancel event, and expects the
 * balance unchanged. The other sets the WeChat answer to success, follows the entry activity this
 * starts, and expects the success toast.
 */
package com.lanlatix.app.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.server.StandInServer;
import com.lanlatix.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends AppTestCase {

    @Before
    public void logIn() {
        logIn("13800138000");
    }

    /** Opened the way the home banner opens it. */
    private WalletActivity openWallet() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, WalletActivity.class);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The three offer rows and the balance text must both be present before the tests read
        // them.
        waitFor(() -> Rows.count(wallet.activityWalletRx) == 3 && wallet.activityWalletTvMoney.length() > 0);
        return wallet;
    }

    /** Picks the second offer, accepts the agreement and chooses a channel in the dialog. */
    private void recharge(WalletActivity wallet, int channel) {
        Rows.row(wallet.activityWalletRx, 1).performClick();
        wallet.btnConfirm.performClick();
        // The first confirm, with the agreement unticked, must show this toast; the dialog is only
        // read after the second confirm.
        assertEquals("请先同意充值协议", ShadowToast.getTextOfLatestToast());
        wallet.activityWalletCheckAgreement.performClick();
        wallet.btnConfirm.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(channel).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void showsTheBalanceAndOffersAndAnUnpaidRechargeChangesNothing() throws Exception {
        WalletActivity wallet = openWallet();
        // The balance the account holds (128.50 to start; the orders tests pay a relet from it).
        String balance = "￥" + server.account(AccountHelper.getUserId()).get("amount").getAsString();
        assertEquals(balance, wallet.activityWalletTvMoney.getText().toString());
        assertEquals("充200元", Rows.text(wallet.activityWalletRx, 1, R.id.tv_Card_money));
        assertEquals("赠送30元", Rows.text(wallet.activityWalletRx, 1, R.id.tv_Card_money2));

        List<String> cancelled = new ArrayList<>();
        // The listener records pay_cancel events, and waiting for one shows the payment answer
        // came back unpaid.
        RxBus.get().register("pay_cancel", event -> cancelled.add("pay_cancel"));
        // The order count before recharging is the index at which this recharge's order will sit.
        int orders = PayTask.orders().size();
        recharge(wallet, R.id.dialog_top_up_type_zhifubao);
        waitFor(() -> !cancelled.isEmpty());

        StandInServer.Request request = server.last("aliPayRecharge");
        // The second offer is sent with its id and its amounts to two decimals, so 200 and 30
        // become 200.00 and 30.00.
        assertEquals("2", request.fields.get("active_id"));
        assertEquals("200.00", request.fields.get("active_amount"));
        assertEquals("30.00", request.fields.get("active_give_amount"));
        assertEquals(orders + 1, PayTask.orders().size());
        // The order string is URL-encoded, and once decoded it carries the total as a JSON field.
        assertTrue(URLDecoder.decode(PayTask.orders().get(orders), "UTF-8").contains("\"total_amount\":\"200.00\""));
        // An unpaid recharge must leave the shown balance exactly as it was.
        assertEquals(balance, wallet.activityWalletTvMoney.getText().toString());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidWeChatRechargeIsReported() {
        WalletActivity wallet = openWallet();
        // The answer is success only inside this try. The finally block puts user-cancel back, so
        // later tests get a cancel again.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK);
        try {
            recharge(wallet, R.id.dialog_top_up_type_weixin);
            // The payment answer comes back by starting an activity, so the wait ends once any
            // start is recorded.
            waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        } finally {
            WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        }
        Intent answer = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The last request sent is a PayReq whose prepay id is "wx" followed by 14 digits.
        assertTrue(((com.tencent.mm.opensdk.modelpay.PayReq) WXAPIFactory.requests()
                .get(WXAPIFactory.requests().size() - 1)).prepayId.matches("wx\\d{14}"));
        // Building the entry activity from the recorded intent delivers the answer that leads to
        // the success toast.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
