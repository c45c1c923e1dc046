/*
 * Covers the order confirmation screen as the cart opens it. A helper adds one goods item to the
 * cart through the supplier API, starts the screen with that single cart id, and waits for the
 * total to show. The first test uses a certified account whose address has been removed. It checks
 * that the free-deposit credit offsets the deposit and that a delivery method needing an address
 * is refused while the chosen dates are kept. It also checks that after ordering, the credit line
 * shows part of it in use, which limits the next order's offset. The second test walks the whole
 * flow: the default totals, the date and shipping choice, the coupon and address picked on child
 * screens, and the fields submitted with the order.
 */
package com.lanlatix.app.activity.submitorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.applyfreedeposit.ApplyFreeDepositActivity;
import com.lanlatix.app.activity.orderpay.OrderPayActivity;
import com.lanlatix.app.activity.rentdocument.RentDocumentActivity;
import com.lanlatix.app.activity.selectcoupon.SelectCouponActivity;
import com.lanlatix.app.activity.shippingaddress.ShippingAddressActivity;
import com.lanlatix.app.api.SupplierInfoSingleApi;
import com.lanlatix.app.api.UserAddressSingleApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubmitOrderActivityTest extends AppTestCase {

    private SubmitOrderActivity order;

    /**
     * Waits until the latest toast shows exactly this text.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds the screen that the given activity started last and asserts its class, so a wrong
     * navigation fails here rather than at a later use.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opened as the cart opens it, with the goods alone in the cart: no dates yet. */
    private void checkout(String goodsId) {
        List<Object> answers = new ArrayList<>();
        SupplierInfoSingleApi.getInstance().addGoodsShopCart(goodsId).subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 1);
        ArrayList<String> cartIds = new ArrayList<>();
        cartIds.add((String) answers.get(0));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SubmitOrderActivity.startActivity(host, cartIds, "1", "", "");
        order = next(host, SubmitOrderActivity.class);
        // The total text is empty until the price loads, so its length shows that the screen is
        // ready.
        waitFor(() -> order.activityNewSubmitOrderTvTotalMoney.length() > 0);
    }

    @Test
    public void theCreditLineTakesItsPartOffTheDepositOwed() {
        logIn("13800138062");
        certify();
        List<Object> deleted = new ArrayList<>();
        // Deleting the account's address first lets the later delivery choice run with no address
        // on file.
        UserAddressSingleApi.getInstance().deleteAddress("1").subscribe(deleted::add, deleted::add);
        waitFor(() -> deleted.size() == 1);
        checkout("9");
        // Each row's texts are read from the label's parent, label first and amount second. For
        // goods 9 no deposit is owed, because the 200 credit covers it in full.
        assertEquals("[应付押金, ¥ 0.00]", Rows.texts((View) order.activityNewSubmitOrderTvCreditLine.getParent()).toString());
        assertEquals("[免押额度, -¥ 200.00]", Rows.texts((View) order.activityNewSubmitOrderTvMinus.getParent()).toString());
        // Picked up tomorrow, given back a day later.
        order.activityNewSubmitOrderLayoutGoodsDetailsTimeSelect.performClick();
        waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("dateDialog") != null);
        View picker = ((DialogFragment) order.getSupportFragmentManager().findFragmentByTag("dateDialog")).getView();
        // The first confirm accepts the preselected start. The wheel is then moved to index 1 and
        // the second confirm accepts it, which gives a lease of one day.
        picker.findViewById(R.id.btn_confirm).performClick();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        picker.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "1".equals(order.tvGoodsDetailTime.getText().toString()));
        // With no address 闪送 is refused, and the lease row keeps the dates that will be ordered.
        String leased = order.activityNewSubmitOrderTvGoodsDetailSelectTime.getText().toString();
        order.activityNewSubmitOrderLayoutGoodsDetailsTimeSelect.performClick();
        // Reopening builds a new dialog view, so the test waits until the tagged fragment's view
        // differs from the old one before using it.
        waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("dateDialog").getView() != picker);
        View flash = ((DialogFragment) order.getSupportFragmentManager().findFragmentByTag("dateDialog")).getView();
        // Row 1 of the dialog's method list is the method that the second test shows as 闪送.
        Rows.row(flash.findViewById(R.id.recyclerView), 1).performClick();
        flash.findViewById(R.id.btn_confirm).performClick();
        ((WheelView) flash.findViewById(R.id.options1)).setCurrentItem(2);
        flash.findViewById(R.id.btn_confirm).performClick();
        toast("请选择收货地址");
        assertEquals(leased, order.activityNewSubmitOrderTvGoodsDetailSelectTime.getText().toString());
        // Submitting with the earlier dates still goes through and closes the screen.
        order.activityNewSubmitOrderBtnSubmitAccount.performClick();
        waitFor(order::isFinishing);

        // The order holds 200 of the line until it ends.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyFreeDepositActivity.startActivity(host, ApplyFreeDepositActivity.class);
        ApplyFreeDepositActivity line = next(host, ApplyFreeDepositActivity.class);
        TextView total = line.findViewById(R.id.activity_applyfreedeposit_tv_total_credit);
        waitFor(() -> total.length() > 0);
        // Worked through: a total credit of 2000.00, with 200.00 held by the order just placed,
        // leaves 1800.00 available.
        assertEquals("2000.00", total.getText().toString());
        assertEquals("200.00", ((TextView) line.findViewById(R.id.activity_applyfreedeposit_tv_use)).getText().toString());
        assertEquals("1800.00", ((TextView) line.findViewById(R.id.activity_applyfreedeposit_tv_surplus)).getText().toString());

        checkout("1");
        // Goods 1 has a 3000 deposit, and the remaining 1800 credit comes off it: 3000 - 1800 =
        // 1200 owed. The total of 1289.00 is that 1200 plus the 89.00 one-day rent.
        assertEquals("[押金, ¥ 3000.00]", Rows.texts((View) order.activityNewSubmitOrderTvCash.getParent()).toString());
        assertEquals("[应付押金, ¥ 1200.00]", Rows.texts((View) order.activityNewSubmitOrderTvCreditLine.getParent()).toString());
        assertEquals("[免押额度, -¥ 1800.00]", Rows.texts((View) order.activityNewSubmitOrderTvMinus.getParent()).toString());
        assertEquals("1289.00", order.activityNewSubmitOrderTvTotalMoney.getText().toString());
    }

    @Test
    public void settlesTheCartGoodsWithAddressDatesAndCouponAndSubmitsTheOrder() {
        logIn("13800138061");
        checkout("1");

        // With the account's default address, no dates yet and pickup, the screen starts at one
        // day's rent, no freight and the full deposit, since this account's credit offset is zero.
        assertEquals("蓝海数码租赁", order.activityNewSubmitOrderTvSupplierName.getText().toString());
        assertEquals("全画幅微单相机", Rows.text(order.activityNewSubmitOrderRecyclerView, 0, R.id.tv_name));
        assertEquals("张三", order.activityNewSubmitOrderTvConsignee.getText().toString());
        assertEquals("浙江省杭州市西湖区文三路100号", order.activityNewSubmitOrderTvDeliveryAddress.getText().toString());
        assertEquals("¥ 89.00", order.activityNewSubmitOrderTvTotalRental.getText().toString());
        assertEquals("押金自提", order.activityNewSubmitOrderTvShippingType.getText().toString());
        assertEquals("¥ 0.00", order.activityNewSubmitOrderTvFreight.getText().toString());
        assertEquals("¥ 3000.00", order.activityNewSubmitOrderTvCash.getText().toString());
        assertEquals("[应付押金, ¥ 3000.00]", Rows.texts((View) order.activityNewSubmitOrderTvCreditLine.getParent()).toString());
        assertEquals("[免押额度, -¥ 0.00]", Rows.texts((View) order.activityNewSubmitOrderTvMinus.getParent()).toString());
        assertEquals("-￥ 5.00", order.activityNewSubmitTvCoupon.getText().toString());
        // The total is rent plus deposit plus freight minus coupon: 89 + 3000 + 0 - 5 = 3084.
        assertEquals("3084.00", order.activityNewSubmitOrderTvTotalMoney.getText().toString());

        order.activityNewSubmitOrderBtnSubmitAccount.performClick();
        // Submitting before any dates are chosen is refused with a toast.
        toast("请选择开始时间");

        // Dates and delivery: same-city delivery, given back two days later.
        order.activityNewSubmitOrderLayoutGoodsDetailsTimeSelect.performClick();
        waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("dateDialog") != null);
        View picker = ((DialogFragment) order.getSupportFragmentManager().findFragmentByTag("dateDialog")).getView();
        RecyclerView types = picker.findViewById(R.id.recyclerView);
        assertEquals("闪送", Rows.text(types, 1, R.id.tv_shipping_method));
        Rows.row(types, 1).performClick();
        WheelView days = picker.findViewById(R.id.options1);
        // Every day entry from index 1 on must differ from the 今天 label; index 0 is not checked.
        for (int i = 1; i < days.getAdapter().getItemsCount(); i++) {
            assertNotEquals("今天", ((IPickerViewData) days.getAdapter().getItem(i)).getPickerViewText());
        }
        picker.findViewById(R.id.btn_confirm).performClick();
        days.setCurrentItem(2);
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals("闪送", order.activityNewSubmitOrderTvShippingType.getText().toString());
        // Choosing a two-day lease also changes the applied coupon, so the test waits for both
        // changes together.
        waitFor(() -> "2".equals(order.tvGoodsDetailTime.getText().toString()) && order.activityNewSubmitTvCoupon.getText().toString().equals("-￥ 20.00"));
        assertEquals("¥ 178.00", order.activityNewSubmitOrderTvTotalRental.getText().toString());
        assertEquals("¥ 10.00", order.activityNewSubmitOrderTvFreight.getText().toString());
        // Recomputed: rent is 2 × 89 = 178, freight is 10 and the coupon is 20, so 178 + 3000 + 10
        // - 20 = 3168.
        assertEquals("3168.00", order.activityNewSubmitOrderTvTotalMoney.getText().toString());

        // The coupon screen returns the coupon tapped; the price follows it.
        order.activityNewSubmitOrderRelCoupon.performClick();
        // Peeking leaves the intent queued, so next() below can still take it. The intent carries
        // the current coupon id and the rent as text for the coupon screen.
        Intent couponIntent = shadowOf(order).peekNextStartedActivity();
        assertEquals(11, couponIntent.getIntExtra("coupon_id", 0));
        assertEquals("178.00", couponIntent.getStringExtra("total_rent"));
        SelectCouponActivity coupons = next(order, SelectCouponActivity.class);
        RecyclerView couponList = coupons.findViewById(R.id.activity_select_coupon_rx);
        waitFor(() -> Rows.count(couponList) == 2);
        assertEquals("租赁立减券", Rows.text(couponList, 1, R.id.item_coupon_tv_name));
        // Row 0 is checked as the coupon in use; tapping row 1 sends that choice back to the
        // order.
        assertTrue(((Checkable) Rows.row(couponList, 0).findViewById(R.id.item_coupon_ckecked)).isChecked());
        Rows.row(couponList, 1).performClick();
        waitFor(() -> order.activityNewSubmitTvCoupon.getText().toString().equals("-￥ 5.00"));
        // With the 5.00 coupon: 178 + 3000 + 10 - 5 = 3183.
        assertEquals("3183.00", order.activityNewSubmitOrderTvTotalMoney.getText().toString());

        // The address screen returns the address tapped.
        order.activitySubmitBtnSelectAddress.performClick();
        ShippingAddressActivity addresses = next(order, ShippingAddressActivity.class);
        RecyclerView addressList = addresses.findViewById(R.id.activity_new_shipping_address_rx);
        waitFor(() -> Rows.count(addressList) == 2);
        Rows.row(addressList, 1).performClick();
        // The address choice is confirmed by the price update request carrying its id, and the
        // test waits for that request before reading the labels.
        waitFor(() -> "2".equals(server.last("v2/getUpdatePrice").fields.get("address_id")));
        assertEquals("李四", order.activityNewSubmitOrderTvConsignee.getText().toString());
        assertEquals("北京市海淀区中关村大街1号", order.activityNewSubmitOrderTvDeliveryAddress.getText().toString());

        order.activityNewSubmitOrderLayoutDocument.performClick();
        // Only checks that the rental document screen opens. Taking its intent here means the
        // submit check below sees the payment intent.
        next(order, RentDocumentActivity.class);

        // Submitting creates the order and opens its payment.
        order.activityNewSubmitOrderBtnSubmitAccount.performClick();
        // Payment starts only after the submit is handled, so the test waits for a queued intent
        // before taking it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment amount equals the total the screen displayed.
        assertEquals("3183.00", pay.getStringExtra("amount"));
        assertTrue(order.isFinishing());
        // The submitted order carries the chosen address, the coupon picked on the coupon screen,
        // and the shipping type value for the chosen method.
        assertEquals("2", server.last("tosubmitOrder").fields.get("address_id"));
        assertEquals("12", server.last("tosubmitOrder").fields.get("coupon_id"));
        assertEquals("2", server.last("tosubmitOrder").fields.get("shipping_type"));
    }
}
