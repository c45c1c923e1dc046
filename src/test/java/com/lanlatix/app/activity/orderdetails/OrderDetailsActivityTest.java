/*
 * Tests order details and the after-sale screens it opens, reusing the order list helpers from
 * OrderActivityTest and the payment helpers from OrderPayActivityTest. The details helper opens a
 * tab, taps the goods' row and builds the details screen from the recorded intent. It returns the
 * ActivityController so a test can pause and resume the screen to make it reload. The first test
 * chains confirm receipt, a relet with a coupon, a wallet payment, a coupon claimed on the paid
 * screen and a second relet with a longer period. The second test applies for a refund, cancels it
 * and reads the refund info. Each step depends on the server state the step before left.
 */
package com.lanlatix.app.activity.orderdetails;

import static com.lanlatix.app.activity.order.OrderActivityTest.confirm;
import static com.lanlatix.app.activity.order.OrderActivityTest.list;
import static com.lanlatix.app.activity.order.OrderActivityTest.open;
import static com.lanlatix.app.activity.order.OrderActivityTest.row;
import static com.lanlatix.app.activity.order.OrderActivityTest.shown;
import static com.lanlatix.app.activity.order.OrderActivityTest.toast;
import static com.lanlatix.app.activity.orderpay.OrderPayActivityTest.password;
import static com.lanlatix.app.activity.orderpay.OrderPayActivityTest.setPaymentPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.applyrefund.ApplyRefundActivity;
import com.lanlatix.app.activity.coupon.CouponActivityTest;
import com.lanlatix.app.activity.order.OrderActivity;
import com.lanlatix.app.activity.orderelet.OrderReletActivity;
import com.lanlatix.app.activity.orderpay.OrderPayActivity;
import com.lanlatix.app.activity.orderpaycomplete.OrderPayCompleteActivity;
import com.lanlatix.app.activity.refundinfo.RefundInfoActivity;
import com.lanlatix.app.activity.selectcoupon.SelectCouponActivity;
import com.lanlatix.app.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Order details and the after-sale screens it opens (the user's orders start from data/orders.json). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest extends AppTestCase {

    @Before
    public void logIn() {
        // Every test here uses this user, whose orders the earlier steps change in place.
        logIn("13800138000");
    }

    /** Opened by tapping the order's row on the tab. */
    private static ActivityController<OrderDetailsActivity> details(int tab, String goods) {
        OrderActivity orders = open(tab);
        row(list(orders, tab), goods).performClick();
        ActivityController<OrderDetailsActivity> details = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(orders).getNextStartedActivity()).setup();
        // The status text is empty until the order detail has loaded, so a non-empty status marks
        // the screen as filled in.
        waitFor(() -> details.get().activityOrderDetailsTvOrderStatus.length() > 0);
        return details;
    }

    /**
     * Taps the relet's coupon row and, on the coupon screen, the second of its two coupons, which
     * must be the one named; returns the coupon screen's intent.
     */
    private static Intent pickCoupon(OrderReletActivity relet, String name) {
        relet.findViewById(R.id.activity_order_relet_rel_coupon).performClick();
        // The intent is read before the coupon screen is built, so the caller can check the extras
        // the relet passed along.
        Intent intent = shadowOf(relet).getNextStartedActivity();
        SelectCouponActivity select = Robolectric.buildActivity(SelectCouponActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.activity_select_coupon_rx);
        // The relet screen must offer exactly two coupons; index 1 is checked by name and then
        // tapped.
        waitFor(() -> Rows.count(list) == 2);
        assertEquals(name, Rows.text(list, 1, R.id.item_coupon_tv_name));
        Rows.row(list, 1).performClick();
        // Picking a coupon finishes the coupon screen straight away.
        assertTrue(select.isFinishing());
        return intent;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void detailsShowTheOrderAndConfirmReceiptThenRelet() {
        // Tab 3 holds the orders waiting for receipt, and the stabiliser's order opens there.
        OrderDetailsActivity details = details(3, "手持稳定器").get();
        assertEquals("待收货", text(details.activityOrderDetailsTvOrderStatus));
        assertEquals("山野户外装备", text(details.activityOrderDetailsTvStoreName));
        assertEquals("收货地址：", text(details.activityOrderDetailsTvDeliveryAddressHint));
        assertEquals("浙江省杭州市西湖区文三路200号", text(details.activityOrderDetailsTvDeliveryAddress));
        assertEquals("配送方式：顺风：¥ 20.00", text(details.activityOrderDetailsTvShippingType));
        assertEquals("总计：¥ 677.00", text(details.activityOrderDetailsTvTotal));
        assertEquals("手持稳定器", Rows.text(details.activityOrderDetailsRv, 0, R.id.tv_goods_name));
        // The horizontal scroll view holds the action buttons, and containsAll leaves room for
        // other labels shown beside them.
        assertTrue(shown(details.activityOrderDetailsHscrollview).containsAll(Arrays.asList("续租", "确认收货")));

        details.activityOrderDetailsTvConfirmGoods.performClick();
        confirm();
        toast("确认收货!");
        // Confirming receipt moves the order to the return-waiting status. shown() then fixes both
        // the set of buttons and their order.
        waitFor(() -> text(details.activityOrderDetailsTvOrderStatus).equals("待归还"));
        assertEquals(Arrays.asList("联系商家", "续租", "归还"), shown(details.activityOrderDetailsHscrollview));

        details.activityOrderDetailsTvRelet.performClick();
        // The relet screen starts only after a request returns. peekNextStartedActivity waits
        // without consuming the intent that getNextStartedActivity reads next.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        OrderReletActivity relet = Robolectric.buildActivity(OrderReletActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        TextView total = relet.findViewById(R.id.activity_order_relet_tv_total_money);
        // The total stays empty until the relet quote arrives.
        waitFor(() -> total.length() > 0);
        assertEquals("2026-12-18 10:00 至 2026-12-19 10:00", text(relet.findViewById(R.id.activity_order_relet_tv_goods_detail_select_time)));
        // With no coupon, the default one-day relet costs 19.00.
        assertEquals("共1天", text(relet.findViewById(R.id.activity_order_relet_tv_time)));
        assertEquals("无可用优惠券", text(relet.findViewById(R.id.activity_order_relet_tv_coupon)));
        assertEquals("19.00", text(total));

        Intent coupons = pickCoupon(relet, "租赁立减券");
        assertEquals(SelectCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // The coupon screen receives the undiscounted rent as total_rent, which lets it judge
        // which coupons apply.
        assertEquals("19.00", coupons.getStringExtra("total_rent"));
        // The chosen coupon takes 5.00 off: 19.00 minus 5.00 leaves 14.00.
        waitFor(() -> text(total).equals("14.00"));
        assertEquals("-￥5.00", text(relet.findViewById(R.id.activity_order_relet_tv_coupon)));

        relet.findViewById(R.id.activity_order_relet_btn_submit_account).performClick();
        waitFor(relet::isFinishing);
        StandInServer.Request created = server.last("createReletOrder");
        // The relet order carries the picked coupon's id.
        assertEquals("12", created.fields.get("coupon_id"));
        Intent pay = shadowOf(relet).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen is opened with the discounted amount, not the 19.00 rent.
        assertEquals("14.00", pay.getStringExtra("amount"));
        // A second relet is refused while this one is unpaid.
        details.activityOrderDetailsTvRelet.performClick();
        // While the first relet is unpaid, tapping relet on the details screen only shows this
        // refusal.
        toast("您有未支付的续租订单，请先完成支付");

        // Paid from the wallet: the relet runs on and the renewed order reads relet.
        OrderPayActivity payment = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        waitFor(() -> text(payment.findViewById(R.id.activity_order_pay_tv_wallet)).startsWith("钱包余额 (￥"));
        // A payment password is set for this number first, and password() then enters the same
        // digits after the pay tap.
        setPaymentPassword(payment, server, "13800138000", "112233");
        TextView payButton = payment.findViewById(R.id.activity_order_pay_tv_pay);
        // The pay button's label carries the amount taken from the intent.
        assertEquals("钱包余额支付 ￥14.00", text(payButton));
        payButton.performClick();
        password("112233");
        toast("支付成功");
        // Once the relet is paid, the used coupon is listed by CouponActivityTest.names(1).
        assertTrue(CouponActivityTest.names(1).contains("租赁立减券"));
        // The paid screen that follows offers coupons: the one taken there serves the next relet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        OrderPayCompleteActivity complete = Robolectric.buildActivity(OrderPayCompleteActivity.class, shadowOf(payment).getNextStartedActivity()).setup().get();
        RecyclerView offered = complete.findViewById(R.id.activity_order_pay_complete_rv_coupon);
        waitFor(() -> Rows.count(offered) == 2);
        assertEquals("好评返现券", Rows.text(offered, 1, R.id.item_coupon_get_tv_name));
        // The second offered coupon is claimed here, and the second relet below picks it.
        Rows.row(offered, 1).findViewById(R.id.item_coupon_get_tv_click).performClick();
        toast("领取成功");
        OrderActivity orders = open(0);
        RecyclerView all = list(orders, 0);
        List<String> states = new ArrayList<>();
        List<View> rows = new ArrayList<>();
        // The all tab now has two rows for the stabiliser: the new relet order and the original
        // order. The scan keeps them in list order, so the assertion also fixes which row comes
        // first.
        waitFor(() -> {
            states.clear();
            rows.clear();
            for (int i = 0; i < Rows.count(all); i++) {
                if (Rows.texts(Rows.row(all, i)).contains("手持稳定器")) {
                    states.add(Rows.text(all, i, R.id.tv_order_status));
                    rows.add(Rows.row(all, i));
                }
            }
            return states.size() == 2;
        });
        assertEquals(Arrays.asList("待归还（续租订单）", "已续租"), states);

        // The relet is relet in turn from its row, from its end.
        rows.get(0).findViewById(R.id.tv_xuzu).performClick();
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        OrderReletActivity again = Robolectric.buildActivity(OrderReletActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        TextView againTotal = again.findViewById(R.id.activity_order_relet_tv_total_money);
        waitFor(() -> againTotal.length() > 0);
        assertEquals("2026-12-19 10:00 至 2026-12-20 10:00", text(again.findViewById(R.id.activity_order_relet_tv_goods_detail_select_time)));
        // The default second relet is again one day, at the same 19.00.
        assertEquals("19.00", text(againTotal));
        // The picker opens on the day after the end; two days after it, at its time of day.
        again.findViewById(R.id.activity_order_relet_layout_goods_details_time_select).performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker starts one day after the relet's end. Moving it one day further, as the
        // next line does, makes a two-day relet.
        assertEquals(20, day.getDatePicker().getDayOfMonth());
        day.updateDate(2026, Calendar.DECEMBER, 21);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(again.findViewById(R.id.activity_order_relet_tv_time)).equals("共2天"));
        assertEquals("2026-12-19 10:00 至 2026-12-21 10:00", text(again.findViewById(R.id.activity_order_relet_tv_goods_detail_select_time)));
        // Two days at 19.00 make 38.00 rent.
        assertEquals("￥ 38.00", text(again.findViewById(R.id.activity_order_relet_tv_total_rental)));
        pickCoupon(again, "好评返现券");
        // The claimed coupon takes 8.00 off: 38.00 minus 8.00 gives 30.00.
        waitFor(() -> text(againTotal).equals("30.00"));
        again.findViewById(R.id.activity_order_relet_btn_submit_account).performClick();
        waitFor(again::isFinishing);
        assertEquals("30.00", shadowOf(again).getNextStartedActivity().getStringExtra("amount"));
        // Submitting the relet marks the claimed coupon as used, so it now appears in the same
        // list.
        assertTrue(CouponActivityTest.names(1).contains("好评返现券"));
    }

    @Test
    public void aRefundIsAskedWithAReasonThenCancelledAndItsInfoShown() {
        // Tab 2 holds orders waiting for shipment; the projector's order also carries a buyer
        // message.
        ActivityController<OrderDetailsActivity> controller = details(2, "4K家用投影仪");
        OrderDetailsActivity details = controller.get();
        assertEquals("待发货", text(details.activityOrderDetailsTvOrderStatus));
        assertEquals("留言：请上午送达", text(details.activityOrderDetailsVtvMessage));
        View projector = Rows.row(details.activityOrderDetailsRv, 0);
        assertEquals("申请退款", text(projector.findViewById(R.id.tv_refund)));
        projector.findViewById(R.id.tv_refund).performClick();

        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The refund screen offers the goods' full 45.00 as the refund amount.
        assertTrue(Rows.texts(apply.findViewById(R.id.activity_apply_refund_el_apply_refund_amount)).contains("¥ 45.00"));
        apply.findViewById(R.id.activity_apply_refund_tv_confirm).performClick();
        // A refund reason is required before the request is sent.
        toast("请选择退款原因");
        apply.findViewById(R.id.activity_apply_refund_el_apply_refund_cause).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView)).setCurrentItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
        assertTrue(Rows.texts(apply.findViewById(R.id.activity_apply_refund_el_apply_refund_cause)).contains("买家原因"));
        apply.findViewById(R.id.activity_apply_refund_tv_confirm).performClick();
        waitFor(apply::isFinishing);
        toast("申请退款成功");
        // The refund request sends the chosen reason and the offered amount as form fields.
        StandInServer.Request asked = server.last("v2/applyRefund");
        assertEquals("买家原因", asked.fields.get("refund_reason"));
        assertEquals("45.00", asked.fields.get("apply_amount"));

        // Pausing and resuming the controller lets the details screen fetch the order again, which
        // shows the new refund status.
        controller.pause().resume();
        waitFor(() -> text(details.activityOrderDetailsTvOrderStatus).equals("退款审核中"));
        View asking = Rows.row(details.activityOrderDetailsRv, 0);
        assertEquals("退款中", text(asking.findViewById(R.id.tv_order_status)));
        // While the refund is pending, the goods row shows the refunding status and its refund
        // button turns into cancel refund.
        assertEquals("取消退款", text(asking.findViewById(R.id.tv_refund)));
        asking.findViewById(R.id.tv_refund).performClick();
        confirm();
        toast("已取消退款!");
        // Cancelling the refund returns the order to waiting for shipment.
        waitFor(() -> text(details.activityOrderDetailsTvOrderStatus).equals("待发货"));
        View withdrawn = Rows.row(details.activityOrderDetailsRv, 0);
        // After a withdrawn refund, the button opens the refund details instead of offering a new
        // application.
        assertEquals("退款详情", text(withdrawn.findViewById(R.id.tv_refund)));
        withdrawn.findViewById(R.id.tv_refund).performClick();

        RefundInfoActivity info = Robolectric.buildActivity(RefundInfoActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The refund info screen keeps the cancelled state, the original reason and the goods
        // name.
        assertTrue(Rows.texts(info.findViewById(R.id.activity_refund_info_el_is_refund)).contains("取消退款"));
        assertTrue(Rows.texts(info.findViewById(R.id.activity_refund_info_el_apply_refund_cause)).contains("买家原因"));
        assertEquals("4K家用投影仪", text(info.findViewById(R.id.activity_refund_info_tv_goods_name)));
    }
}
