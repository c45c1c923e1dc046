/*
 * Exercises the my-orders screen and the after-sale screens its rows open. Its public static
 * helpers are also imported by OrderDetailsActivityTest. The open helper builds a throwaway host
 * activity and lets OrderActivity.startActivity record an intent carrying the tab index.
 * OrderActivity is then built from that intent, and list takes a tab's fragment from the ViewPager
 * adapter. row and toast poll until the asynchronous loads and posts land. Assertions read both
 * the bound rows and the requests the server records, each with a path and its form fields.
 */
package com.lanlatix.app.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.evaluateorder.EvaluateOrderActivity;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.activity.returngoods.ReturnGoodsActivity;
import com.lanlatix.app.base.BasePageAdapter;
import com.lanlatix.app.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My orders: the seven tabs and the actions their rows offer (the user's orders start from data/orders.json). */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest extends AppTestCase {

    @Before
    public void logIn() {
        // Runs before every test, so each test starts signed in as the same user and shares that
        // user's orders as the earlier tests left them.
        logIn("13800138000");
    }

    /** Opened the way the Mine tab opens it, on the tab of the index. */
    public static OrderActivity open(int index) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain host activity exists only so startActivity has a context to record an intent
        // from. Building OrderActivity from that intent gives it the same extras a real launch
        // would.
        OrderActivity.startActivity(host, OrderActivity.class, index);
        return Robolectric.buildActivity(OrderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    public static RecyclerView list(OrderActivity orders, int tab) {
        // getItem returns the adapter's fragment for that page index. Its view stays null until
        // the fragment is created, so the lookup of fragment_order_rv waits for it.
        Fragment fragment = ((BasePageAdapter) orders.activityOrderVp.getAdapter()).getItem(tab);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.fragment_order_rv);
    }

    /** The row of the list showing the goods, waiting for it to load. */
    public static View row(RecyclerView list, String goods) {
        // A one-element array lets the lambda hand back the found index, because a local captured
        // by a lambda must be effectively final.
        int[] at = {-1};
        // The whole scan reruns on each poll, because rows arrive and rebind as loads finish. The
        // first row whose texts contain the goods name wins.
        waitFor(() -> {
            for (int i = 0; i < Rows.count(list); i++) {
                if (Rows.texts(Rows.row(list, i)).contains(goods)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // at[0] holds a real index only after the wait returned true.
        return Rows.row(list, at[0]);
    }

    /** The texts shown (visible) under a view. */
    public static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible view drops its whole subtree, so a hidden button bar contributes none of
        // its labels.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // A non-empty TextView is a leaf. Groups are walked depth-first in child order, which lets
        // callers compare the exact order of the labels shown.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Waits for the toast the app posts to the main thread. */
    public static void toast(String text) {
        // ShadowToast reports only the most recent toast, so the wait matches the text only while
        // that toast is still the latest one.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be a message dialog with a sure button. Otherwise findViewById
        // returns null and the click throws.
        dialog.findViewById(R.id.dialog_message_tv_sure).performClick();
    }

    @Test
    public void theSevenTabsListTheOrdersByStatus() {
        OrderActivity orders = open(1);
        // open(1) must land the pager on the index passed through the intent.
        assertEquals(1, orders.activityOrderVp.getCurrentItem());
        List<String> sent = new ArrayList<>();
        // Index 0 lists every status the all tab may show, and indexes 1 to 6 list the statuses
        // each filtered tab may show. Tab 2, for example, also admits the two refund statuses.
        List<List<String>> states = Arrays.asList(
                Arrays.asList("待付款", "待发货", "待收货", "待归还", "等待商家确认", "待评价", "已评价", "订单已取消", "退款审核中", "退款完成", "已续租", "待归还（续租订单）"),
                Arrays.asList("待付款"), Arrays.asList("待发货", "退款审核中", "退款完成"), Arrays.asList("待收货"),
                Arrays.asList("待归还", "等待商家确认", "待归还（续租订单）", "等待商家确认（续租订单）"),
                Arrays.asList("待评价", "已评价"), Arrays.asList("退款审核中", "退款完成"));
        for (int tab = 0; tab < 7; tab++) {
            RecyclerView rows = list(orders, tab);
            // Each tab must load at least one row; otherwise the checks below pass on an empty
            // list.
            waitFor(() -> Rows.count(rows) > 0);
            for (int i = 0; i < Rows.count(rows); i++) {
                String status = Rows.text(rows, i, R.id.tv_order_status);
                assertTrue(tab + ": " + status, states.get(tab).contains(status));
            }
        }
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals("orderList")) {
                sent.add(request.fields.get("order_status"));
            }
        }
        // containsAll only checks that each of the seven status codes was sent by some orderList
        // request. It does not check which tab sent which code.
        assertTrue(sent.containsAll(Arrays.asList("-1", "0", "1", "2", "3", "4", "7")));

        // A load-more that fails ends the pull, and the next pull asks for that page again.
        RecyclerView all = list(orders, 0);
        // The list's direct parent must be the SmartRefreshLayout that handles load-more, or this
        // cast fails.
        SmartRefreshLayout pull = (SmartRefreshLayout) all.getParent();
        // The current request count marks where this step's requests begin, so earlier list loads
        // are left out of the page check.
        int asked = server.requests().size();
        server.failNext("orderList");
        Rows.pullUp(pull);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        Rows.pullUp(pull);
        List<String> pages = new ArrayList<>();
        // The page list is rebuilt from the new requests on every poll. It is complete once two
        // requests exist and the layout has stopped loading.
        waitFor(() -> {
            pages.clear();
            for (StandInServer.Request request : server.requests().subList(asked, server.requests().size())) {
                pages.add(request.fields.get("page"));
            }
            return pages.size() == 2 && !pull.isLoading();
        });
        // Page 1 came with the first load, so the failed load-more asked for page 2. The retry
        // asks for page 2 again instead of 3, because the failed page was never counted.
        assertEquals(Arrays.asList("2", "2"), pages);

        // shown() is used instead of Rows.texts so that hidden buttons are left out. The unpaid
        // row offers cancel and pay but not the receipt button.
        List<String> unpaid = shown(row(list(orders, 1), "露营炉具套装"));
        assertTrue(unpaid.containsAll(Arrays.asList("山野户外装备", "待付款", "杭州市拱墅区湖墅南路20号", "标准版", "×1",
                "取货：2026-12-27 10:00", "归还：2026-12-29 10:00", "租期：2", "运费：自提免运费", "总计：224.00", "取消订单", "去支付")));
        assertFalse(unpaid.contains("确认收货"));
        List<String> delivered = shown(row(list(orders, 3), "蓝牙音箱"));
        // A row on tab 3 shows the delivery fee text, relet and confirm receipt, and hides the pay
        // button.
        assertTrue(delivered.containsAll(Arrays.asList("运费：同城闪送：¥ 15.00", "续租", "确认收货")));
        assertFalse(delivered.contains("去支付"));
    }

    @Test
    public void cancellingAnUnpaidOrderTakesItOffTheUnpaidTab() {
        OrderActivity orders = open(1);
        RecyclerView unpaid = list(orders, 1);
        row(unpaid, "全画幅微单相机").findViewById(R.id.tv_cancel).performClick();
        // The confirmation text is checked before confirm() taps sure on the same dialog.
        assertEquals("确定要取消订单吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_tv_message)).getText().toString());
        confirm();
        // server.last returns null until a cancel request has been recorded, so this waits for the
        // request itself before looking at any list.
        waitFor(() -> server.last("pc_cancelOrder") != null);
        RecyclerView all = list(orders, 0);
        waitFor(() -> Rows.texts(row(all, "全画幅微单相机")).contains("订单已取消"));
        // The unpaid tab is refreshed by its own request, which may answer after the all tab's.
        waitFor(() -> {
            for (int i = 0; i < Rows.count(unpaid); i++) {
                if (Rows.texts(Rows.row(unpaid, i)).contains("全画幅微单相机")) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void returningGoodsRefusesEmptyFieldsAndTakesEitherWay() {
        OrderActivity orders = open(4);
        // open(4) opens the tab of orders waiting to be returned.
        RecyclerView toReturn = list(orders, 4);
        row(toReturn, "无人机航拍套装").findViewById(R.id.tv_return_goods).performClick();
        // The return screen is built from the intent the row's button recorded on the orders
        // activity.
        ReturnGoodsActivity byPost = Robolectric.buildActivity(ReturnGoodsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        TextView submit = byPost.findViewById(R.id.activity_return_goods_tv_submit);
        submit.performClick();
        // Fields are validated in a fixed order, company first and then tracking number, so each
        // prompt shows only once the earlier field is filled.
        toast("请输入物流公司");
        ((EditText) byPost.findViewById(R.id.activity_return_goods_edt_company)).setText("顺丰速运");
        submit.performClick();
        toast("请输入物流单号");
        // The tracking number is not typed into the screen itself: tapping it opens a dialog whose
        // sure button copies the dialog's text back into the TextView.
        byPost.findViewById(R.id.activity_return_goods_tv_number).performClick();
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.et_number)).setText("SF1234567890");
        number.findViewById(R.id.tv_sure).performClick();
        assertEquals("SF1234567890", ((TextView) byPost.findViewById(R.id.activity_return_goods_tv_number)).getText().toString());
        submit.performClick();
        // The screen finishes on success before the toast is checked.
        waitFor(byPost::isFinishing);
        toast("提交成功");
        StandInServer.Request sent = server.last("sendBack");
        // Type 1 is the posted return, and it carries the company and the tracking number.
        assertEquals("1", sent.fields.get("type"));
        assertEquals("顺丰速运", sent.fields.get("delivery_company"));
        assertEquals("SF1234567890", sent.fields.get("tracking_no"));
        // After a return the row stays on this tab, with the status that waits for the merchant.
        waitFor(() -> Rows.texts(row(toReturn, "无人机航拍套装")).contains("等待商家确认"));

        row(toReturn, "四人帐篷").findViewById(R.id.tv_return_goods).performClick();
        ReturnGoodsActivity inPerson = Robolectric.buildActivity(ReturnGoodsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        inPerson.findViewById(R.id.activity_return_goods_tv_self).performClick();
        // submit is looked up again because the old reference belongs to the finished activity.
        submit = inPerson.findViewById(R.id.activity_return_goods_tv_submit);
        submit.performClick();
        // The in-person return validates the name first and then the phone.
        toast("请输入姓名");
        ((EditText) inPerson.findViewById(R.id.activity_return_goods_edt_name)).setText("小蓝");
        submit.performClick();
        toast("请输入联系电话");
        ((EditText) inPerson.findViewById(R.id.activity_return_goods_edt_mobile)).setText("13800138000");
        submit.performClick();
        waitFor(inPerson::isFinishing);
        sent = server.last("sendBack");
        // Type 2 is the in-person return, and it sends a name and a phone instead of the courier
        // fields.
        assertEquals("2", sent.fields.get("type"));
        assertEquals("小蓝", sent.fields.get("name"));
        assertEquals("13800138000", sent.fields.get("mobile"));
        waitFor(() -> Rows.texts(row(toReturn, "四人帐篷")).contains("等待商家确认"));
        // Once the row waits for the merchant, its return button is hidden, so shown() no longer
        // lists that label.
        assertFalse(shown(row(toReturn, "四人帐篷")).contains("归还"));
    }

    @Test
    public void evaluatingTheGoodsTakesOneTextEach() {
        OrderActivity orders = open(5);
        // Tab 5 holds the orders waiting for evaluation.
        RecyclerView done = list(orders, 5);
        row(done, "运动相机").findViewById(R.id.tv_evaluate_goods).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        EvaluateOrderActivity evaluate = Robolectric.buildActivity(EvaluateOrderActivity.class, intent).setup().get();
        RecyclerView goods = evaluate.findViewById(R.id.activity_evaluate_order_rv);
        // The order has two goods, and each row has its own content field.
        assertEquals(2, Rows.count(goods));
        assertEquals("游戏主机", Rows.text(goods, 1, R.id.item_evaluate_order_tv_goods_name));
        ((EditText) Rows.row(goods, 0).findViewById(R.id.item_evaluate_order_edt_content)).setText("画质清晰,防抖好");
        TextView submit = evaluate.findViewById(R.id.activity_evaluate_order_tv_submit);
        submit.performClick();
        // One empty field is enough to refuse the submit, so every goods needs its own text.
        toast("请输入评价内容");
        ((EditText) Rows.row(goods, 1).findViewById(R.id.item_evaluate_order_edt_content)).setText("手柄好用");
        submit.performClick();
        waitFor(evaluate::isFinishing);
        toast("评价成功");
        StandInServer.Request sent = server.last("setOrderGoodsComment");
        // comment_info[] joins the goods ids of the rows with commas in row order, and
        // content_info[i] carries row i's text. Here goods 4 gets index 0 and goods 6 gets index
        // 1.
        assertEquals("4,6", sent.fields.get("comment_info[]"));
        assertEquals("画质清晰,防抖好", sent.fields.get("content_info[0]"));
        assertEquals("手柄好用", sent.fields.get("content_info[1]"));
        waitFor(() -> Rows.texts(row(done, "运动相机")).contains("已评价"));
        // Once evaluated, the row hides its evaluate button.
        assertFalse(shown(row(done, "运动相机")).contains("去评价"));

        // The comment heads the goods' comments on its page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Goods id 4 is the first id sent in comment_info, so its page must list the new comment
        // first.
        GoodsDetailsActivity.startActivity(host, GoodsDetailsActivity.class, "4");
        RecyclerView comments = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get()
                .findViewById(R.id.rv_Comment_goods_one);
        waitFor(() -> Rows.count(comments) > 0);
        assertEquals("画质清晰,防抖好", Rows.text(comments, 0, R.id.tv_other_user_content));
    }
}
