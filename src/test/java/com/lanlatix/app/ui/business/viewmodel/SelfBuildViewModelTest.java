/*
 * Logs in as a supplier and checks self-built orders. build creates one order through
 * BuildOrderViewModel, and SelfBuildViewModel lists, delivers, confirms, returns and cancels
 * orders. The list starts with one order, grows to two after the first build and to three after
 * the second. A build with an empty consignee is refused, so the final unfiltered count stays at
 * three.
 */
package com.lanlatix.app.ui.business.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.Live;
import com.lanlatix.app.ui.business.bean.GoodInfo;
import com.lanlatix.app.ui.business.bean.SelfBuildListBean;
import com.lanlatix.app.ui.consumer.bean.OrderInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelfBuildViewModelTest extends AppTestCase {

    private static void build(Live live) {
        BuildOrderViewModel build = live.model(BuildOrderViewModel.class);
        build.setConsignee("郑爽");
        build.setMobile("13600136002");
        build.setCityId("330100");
        build.setAddress("杭州市西湖区天目山路 160 号");
        build.setShippingType("1");
        build.setPayMetod("1");
        build.setPayTime(1552190400000L);
        // Goods at 29.00 times 2, plus the 10.00 freight, gives the 68.00 amount the test expects.
        build.setGoodInfos(Collections.singletonList(new GoodInfo("8", "81", 2, "29.00")));
        build.freightCharge.set("10.00");
        assertTrue(live.after(build.createOrderLive, build::createOrder));
    }

    private static OrderInfoBean detail(Live live, SelfBuildViewModel vm, String id) {
        return live.after(vm.orderDetailLive, () -> vm.orderDetail(id)).getData().get(0);
    }

    @Test
    public void aBuiltOrderJoinsTheListAndIsDeliveredReceivedReturnedOrCancelled() throws IOException {
        Live live = new Live();
        BusinessViewModelTest.supplierLogIn(live, "13900139002", "shanye02");
        SelfBuildViewModel vm = live.model(SelfBuildViewModel.class);
        assertEquals(1, live.after(vm.orderList, () -> vm.onRequest(1, 10)).size());

        build(live);
        List<SelfBuildListBean> list = live.after(vm.orderList, () -> vm.onRequest(1, 10));
        assertEquals(2, list.size());
        // The new order comes after the existing one, at index 1.
        SelfBuildListBean built = list.get(1);
        assertEquals("郑爽", built.getConsignee());
        assertEquals("68.00", built.getAmount());
        assertEquals(1, built.getOrder_status());

        live.after(vm.pc_deliverLive, () -> vm.pc_deliver(built.getId(), "1", "YT7788"));
        assertEquals("YT7788", detail(live, vm, built.getId()).getTracking_no());
        live.after(vm.confirmReceiptLive, () -> vm.confirmReceipt(built.getId()));
        assertEquals(3, detail(live, vm, built.getId()).getOrder_status());
        // The return is applied to B1, not the built order, and moves B1 to status 4.
        live.after(vm.pc_guihuanOrderLive, () -> vm.pc_guihuanOrder("B1"));
        assertEquals(4, detail(live, vm, "B1").getOrder_status());

        build(live);
        // The second build lands at index 2 of the list.
        String second = live.after(vm.orderList, () -> vm.onRequest(1, 10)).get(2).getId();
        assertEquals(200, live.after(vm.pc_cancelOrderLive, () -> vm.pc_cancelOrderLive(second)).getStatus());
        // orderstatus 5 lists only the cancelled order, and setting -1 afterwards brings back all
        // three.
        vm.orderstatus = 5;
        List<SelfBuildListBean> cancelled = live.after(vm.orderList, () -> vm.onRequest(1, 10));
        assertEquals(1, cancelled.size());
        assertEquals(second, cancelled.get(0).getId());

        BuildOrderViewModel nameless = live.model(BuildOrderViewModel.class);
        nameless.setConsignee("");
        live.refused(nameless.createOrderLive, nameless::createOrder);
        vm.orderstatus = -1;
        assertEquals(3, live.after(vm.orderList, () -> vm.onRequest(1, 10)).size());
    }
}
