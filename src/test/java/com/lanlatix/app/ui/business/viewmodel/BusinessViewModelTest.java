/*
 * Logs a supplier in through BusinessViewModel, then pages and filters its orders and changes
 * their state. supplierLogIn is also used by SelfBuildViewModelTest. It waits for the login
 * LiveData and stores the returned token, id and supplier id in AccountHelper, so later requests
 * run as that supplier. orderstatus and refund_status are view-model fields that stay set across
 * onRequest calls, so each filter narrows the next query.
 */
package com.lanlatix.app.ui.business.viewmodel;

import static org.junit.Assert.assertEquals;

import com.callezo.framework.account.AccountHelper;
import com.callezo.framework.base.ResponseBean;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.Live;
import com.lanlatix.app.ui.business.bean.BusinessLoginBean;
import com.lanlatix.app.ui.business.bean.SupplierOrderListBean;
import com.lanlatix.app.ui.consumer.bean.OrderInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessViewModelTest extends AppTestCase {

    static void supplierLogIn(Live live, String mobile, String password) {
        BusinessLoginBean login = live.after(live.model(BusinessViewModel.class).supplierLoginLive,
                () -> live.model(BusinessViewModel.class).supplierLogin(mobile, password));
        AccountHelper.login(login.getBrowser_token(), login.getId(), "", "", "", mobile, "");
        // The supplier id is stored on its own, and the test expects it to be 1 for this supplier.
        AccountHelper.setSupplierId(login.getSupplier_id());
    }

    private static List<String> ids(List<SupplierOrderListBean> orders) {
        List<String> ids = new ArrayList<>();
        for (SupplierOrderListBean order : orders) {
            ids.add(order.getId());
        }
        return ids;
    }

    @Test
    public void aSupplierPagesItsOrdersAndCancelsDeliversTakesBackAndRefunds() throws IOException {
        Live live = new Live();
        supplierLogIn(live, "13900139001", "lanhai01");
        assertEquals("1", AccountHelper.getSupplierId());
        BusinessViewModel vm = live.model(BusinessViewModel.class);

        // Page 2 of size 3 covers positions 4 to 6. Getting only S104 and S105 means the
        // unfiltered list holds five orders.
        assertEquals(Arrays.asList("S104", "S105"), ids(live.after(vm.orderList, () -> vm.onRequest(2, 3))));
        vm.orderstatus = 1;
        assertEquals(Arrays.asList("S101", "S104"), ids(live.after(vm.orderList, () -> vm.onRequest(1, 10))));
        // refund_status 2 is added on top of orderstatus 1, narrowing S101 and S104 down to S104.
        vm.refund_status = 2;
        assertEquals(Arrays.asList("S104"), ids(live.after(vm.orderList, () -> vm.onRequest(1, 10))));

        assertEquals(200, live.after(vm.pc_cancelOrderLive, () -> vm.pc_cancelOrderLive("S101")).getStatus());
        // Delivering S101 is refused right after it was cancelled, while S104 can still be
        // delivered.
        live.refused(vm.pc_deliverLive, () -> vm.pc_deliver("S101", "3", "SF1"));
        assertEquals(200, live.after(vm.pc_deliverLive, () -> vm.pc_deliver("S104", "3", "SF2019")).getStatus());
        assertEquals(200, live.after(vm.pc_guihuanOrderLive, () -> vm.pc_guihuanOrder("S103")).getStatus());
        assertEquals(200, live.after(vm.pcApplyRefundLive, () -> vm.pcApplyRefund("S104", "35.00", "0", null)).getStatus());

        // Each row holds the order id, expected order status, expected refund status and tracking
        // number. The id also serves as the assertion message, so a failure names its order.
        String[][] expected = {{"S101", "5", "0", null}, {"S103", "4", "0", null}, {"S104", "2", "1", "SF2019"}};
        for (String[] order : expected) {
            ResponseBean<List<OrderInfoBean>> detail = live.after(vm.orderDetailLive, () -> vm.orderDetail(order[0]));
            OrderInfoBean info = detail.getData().get(0);
            assertEquals(order[0], Integer.parseInt(order[1]), info.getOrder_status());
            assertEquals(order[0], Integer.parseInt(order[2]), info.getRefund_status());
            assertEquals(order[0], order[3], info.getTracking_no());
        }
    }
}
