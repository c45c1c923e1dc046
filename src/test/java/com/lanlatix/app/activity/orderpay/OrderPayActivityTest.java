/*
 * Drives the order payment screen end to end under Robolectric against the inherited server.
 * order() puts one goods into the cart and submits it, and pay() opens the payment screen from the
 * intent a host activity records. The tests then click through the payment routes. The Alipay and
 * WeChat routes end in a cancel toast and leave the order payable. The wallet route first needs a
 * payment password, set through setPaymentPassword with the SMS code the server keeps, and then
 * leads on to the paid screen, the order details and the orders list.
 */
package com.lanlatix.app.activity.orderpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.coupon.CouponActivityTest;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.activity.order.OrderActivityTest;
import com.lanlatix.app.activity.orderdetails.OrderDetailsActivity;
import com.lanlatix.app.activity.orderpaycomplete.OrderPayCompleteActivity;
import com.lanlatix.app.activity.updatepaymentpassword.UpdatePaymentPasswordActivity;
import com.lanlatix.app.api.SubmitOrderSingleApi;
import com.lanlatix.app.api.SupplierInfoSingleApi;
import com.lanlatix.app.server.StandInServer;
import com.lanlatix.app.ui.shopcar.bean.ToSubmitOrderBean;
import com.lanlatix.app.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest extends AppTestCase {

    /**
     * Waits until the latest toast's text equals text; an identical toast shown earlier in the
     * same test already satisfies it.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** One goods from the cart, fetched at the shop today, given back in a day: the order checkout creates. */
    private ToSubmitOrderBean order(String goodsId) {
        // Both calls add their success value or their error to one list, so its size counts
        // finished calls: 1 after the cart add, 2 after the submission.
        List<Object> answers = new ArrayList<>();
        // The cart add answers with the cart entry, which submitOrder takes below as a one-element
        // list; an error object here would make the String cast fail.
        SupplierInfoSingleApi.getInstance().addGoodsShopCart(goodsId).subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 1);
        // Start is in Unix seconds, two hours ahead (7200 s), and the end is one day later (86400
        // s); e.g. now = 1,000,000 gives start 1,007,200 and end 1,093,600.
        long start = System.currentTimeMillis() / 1000 + 7200;
        SubmitOrderSingleApi.getInstance().submitOrder("", String.valueOf(start), String.valueOf(start + 86400), "1", "",
                Collections.singletonList((String) answers.get(0)), 0).subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 2);
        return (ToSubmitOrderBean) answers.get(1);
    }

    /** Opened as checkout opens it. */
    private OrderPayActivity pay(ToSubmitOrderBean order) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host only records the intent, so the payment screen is then built from it with the
        // amount and order id as checkout passes them.
        OrderPayActivity.startActivity(host, OrderPayActivity.class, order.getAmount(), order.getId());
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The balance label is filled from a server answer, so this wait means the screen has
        // loaded before any test clicks.
        waitFor(() -> pay.activityOrderPayTvWallet.getText().toString().startsWith("钱包余额 (￥"));
        return pay;
    }

    /** Types the digits into the payment password popup. */
    public static void password(String digits) {
        // Reads the most recent popup the application shadow saw, so this must run right after the
        // click that shows the password popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText input = popup.getContentView().findViewById(R.id.pop_enter_password_et);
        input.setText(digits);
    }

    /** With no payment password yet, paying by wallet leads to setting one, which is set with the SMS code. */
    public static void setPaymentPassword(OrderPayActivity pay, StandInServer server, String mobile, String digits) {
        // Choosing the wallet and paying while no password is set starts the password screen
        // instead of the password popup.
        pay.activityOrderPayRelWallet.performClick();
        pay.activityOrderPayTvPay.performClick();
        Intent set = shadowOf(pay).getNextStartedActivity();
        assertEquals(UpdatePaymentPasswordActivity.class.getName(), set.getComponent().getClassName());
        UpdatePaymentPasswordActivity setting = Robolectric.buildActivity(UpdatePaymentPasswordActivity.class, set).setup().get();
        ((TextView) setting.findViewById(R.id.activity_update_payment_password_edt_one)).setText(digits);
        ((TextView) setting.findViewById(R.id.activity_update_payment_password_edt_two)).setText(digits);
        setting.findViewById(R.id.activity_update_payment_password_btn_code).performClick();
        // The code exists only once the server has handled the send-code request for this mobile.
        waitFor(() -> server.smsCode(mobile) != null);
        ((TextView) setting.findViewById(R.id.activity_update_payment_password_edt_code)).setText(server.smsCode(mobile));
        setting.findViewById(R.id.activity_update_payment_password_btn_confirm).performClick();
        // The setting screen finishing means the password was accepted; callers then pay with
        // these digits.
        waitFor(setting::isFinishing);
    }

    @Test
    public void alipayAndWeChatAnswerUnpaidAndTheOrderStaysUnpaid() {
        logIn("13800138071");
        ToSubmitOrderBean order = order("1");
        OrderPayActivity pay = pay(order);
        // Alipay is the default route, and the button names it together with the order amount.
        assertEquals("支付宝支付 ￥" + order.getAmount(), pay.activityOrderPayTvPay.getText().toString());
        pay.activityOrderPayTvPay.performClick();
        // The cancel toast comes with the payment screen closing.
        toast("取消支付");
        assertTrue(pay.isFinishing());

        pay = pay(order);
        pay.activityOrderPayRelWechat.performClick();
        assertTrue(pay.activityOrderPayImgCheckoutWechat.isSelected());
        pay.activityOrderPayTvPay.performClick();
        OrderPayActivity wechat = pay;
        // The lambda needs an effectively final variable while pay is reassigned, hence wechat;
        // peeking waits without consuming the intent taken on the next line.
        waitFor(() -> shadowOf(wechat).peekNextStartedActivity() != null);
        // Building the WeChat entry activity from the intent the payment screen started delivers
        // that route's result, which ends in the same cancel toast.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        toast("取消支付");
        assertTrue(pay.isFinishing());
        // Still unpaid: the order can be paid again.
        pay(order).activityOrderPayTvPay.performClick();
        // The count covers the whole test, so a second alipayApp request shows the same order was
        // accepted for payment again.
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("alipayApp")).count() == 2);
        toast("取消支付");
    }

    @Test
    public void theWalletPaysWithThePaymentPasswordAndThePaidScreenFollows() {
        String user = logIn("13800138072");
        ToSubmitOrderBean dear = order("1");
        OrderPayActivity pay = pay(dear);
        // This account starts with 128.50 in its wallet.
        assertEquals("钱包余额 (￥128.50)", pay.activityOrderPayTvWallet.getText().toString());

        setPaymentPassword(pay, server, "13800138072", "112233");
        pay.activityOrderPayTvPay.performClick();
        // A wrong password is refused first; the right one then fails on the balance because this
        // order costs more than 128.50.
        password("000000");
        toast("支付密码错误");
        password("112233");
        toast("钱包余额不足");

        // With the credit line holding the deposit (and the coupon used up), a small order is within the balance.
        certify();
        ToSubmitOrderBean cheap = order("9");
        assertEquals("12.00", cheap.getAmount());
        OrderPayActivity wallet = pay(cheap);
        assertEquals("钱包支付 ￥12.00", wallet.activityOrderPayTvPay.getText().toString());
        wallet.activityOrderPayTvPay.performClick();
        password("112233");
        toast("支付成功");
        // Lets 600 ms of main-looper time pass so work posted with a delay after the success toast
        // runs before the balance and next intent are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // 128.50 minus the 12.00 order leaves 116.50 in the server's account record.
        assertEquals("116.50", server.account(user).get("amount").getAsString());

        Intent done = shadowOf(wallet).getNextStartedActivity();
        OrderPayCompleteActivity complete = Robolectric.buildActivity(OrderPayCompleteActivity.class, done).setup().get();
        RecyclerView coupons = complete.findViewById(R.id.activity_order_pay_complete_rv_coupon);
        RecyclerView goods = complete.findViewById(R.id.activity_order_pay_complete_rv_goods);
        // Both lists fill from server answers; the test expects two coupons and nine goods.
        waitFor(() -> Rows.count(coupons) == 2 && Rows.count(goods) == 9);
        assertEquals("12.00", ((TextView) complete.findViewById(R.id.activity_order_pay_complete_tv_amount)).getText().toString());
        assertEquals("钱包余额支付", ((TextView) complete.findViewById(R.id.activity_order_pay_complete_tv_paymethod)).getText().toString());
        assertEquals("续租立减券", Rows.text(coupons, 0, R.id.item_coupon_get_tv_name));
        Rows.row(coupons, 0).findViewById(R.id.item_coupon_get_tv_click).performClick();
        toast("领取成功");
        assertEquals("已领取", Rows.text(coupons, 0, R.id.item_coupon_get_tv_click));
        // The claimed coupon also appears in the list CouponActivityTest.names(0) reads.
        assertTrue(CouponActivityTest.names(0).contains("续租立减券"));

        Rows.row(goods, 0).performClick();
        Intent details = shadowOf(complete).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first goods row opens goods 7 through its goodId extra.
        assertEquals("7", details.getStringExtra("goodId"));
        complete.findViewById(R.id.activity_order_pay_complete_tv_query).performClick();
        Intent orderDetails = shadowOf(complete).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), orderDetails.getComponent().getClassName());
        assertEquals(cheap.getId(), orderDetails.getStringExtra("order_id"));
        // The credit line held the whole deposit, so the order owes none.
        OrderDetailsActivity opened = Robolectric.buildActivity(OrderDetailsActivity.class, orderDetails).setup().get();
        TextView owed = opened.findViewById(R.id.activity_order_details_tv_yajin);
        waitFor(() -> owed.length() > 0);
        assertEquals("应付押金：¥ 0.00", owed.getText().toString());
        // The 200.00 reduction covers the deposit held by the credit line, which is why 0.00 is
        // owed.
        assertEquals("减免：¥ 200.00", Rows.text(opened.findViewById(R.id.activity_order_details_rv), 0, R.id.tv_deposit_reduction));
        // My orders list it to be delivered, with its goods.
        List<String> row = Rows.texts(OrderActivityTest.row(OrderActivityTest.list(OrderActivityTest.open(2), 2), "露营炉具套装"));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("待发货", "总计：12.00", "减免：¥ 200.00")));
    }
}
