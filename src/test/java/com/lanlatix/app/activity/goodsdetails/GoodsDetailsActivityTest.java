/*
 * Drives the goods details page under Robolectric against the test case's server, checking what
 * the page shows, which requests it sends and which screens it starts. Each page opens through
 * GoodsDetailsActivity.startActivity on a plain host activity, and the started intent is replayed
 * into a controller kept in a field, so a test can later pause, resume or recreate that page. The
 * helpers count requests by path, read the cart badge as a number and advance the main looper so
 * the cart animation finishes. Tests call logIn with a phone number before any step that needs a
 * user; the cart test runs its first clicks logged out.
 */
package com.lanlatix.app.activity.goodsdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.commentlist.CommentListActivity;
import com.lanlatix.app.activity.customerservices.CustomerServicesActivity;
import com.lanlatix.app.activity.submitorder.SubmitOrderActivity;
import com.lanlatix.app.activity.supplierdetails.SupplierDetailActivity;
import com.lanlatix.app.api.ShopCartSingleApi;
import com.lanlatix.app.model.ShopCartNumModel;
import com.lanlatix.app.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest extends AppTestCase {

    /**
     * Holds the controller of the page most recently built by open; each call replaces it, so a
     * later pause, resume or recreate acts on that latest page, not on an earlier one.
     */
    private ActivityController<GoodsDetailsActivity> controller;

    /**
     * Goes through the real start path, so the intent carries the goods id exactly as the app
     * builds it. Returns only once the price text is non-empty, which the tests take as the sign
     * that the details reply has reached the views.
     */
    private GoodsDetailsActivity open(String goodsId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailsActivity.startActivity(host, GoodsDetailsActivity.class, goodsId);
        controller = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        GoodsDetailsActivity details = controller.get();
        waitFor(() -> details.tvGoodsDetailsPrice.length() > 0);
        return details;
    }

    /**
     * Counts every recorded request whose path equals the argument exactly. Comparing a count
     * taken before an action with one taken after shows whether the action reached the server.
     */
    private int requests(String path) {
        int n = 0;
        for (StandInServer.Request request : server.requests()) {
            n += request.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /**
     * An empty badge reads as 0, so a badge that shows nothing matches a zero sum; any other text
     * must parse as an integer, or parseInt throws.
     */
    private static int cartSum(GoodsDetailsActivity details) {
        String sum = details.activityGoodsTvSopCartSum.getText().toString();
        return sum.isEmpty() ? 0 : Integer.parseInt(sum);
    }

    /** Lets the fly-to-cart animation run to its end. */
    private static void animate() {
        // Moves the main looper's clock forward one second, running any delayed messages falling
        // due in that time, so the animation can complete before the badge is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Logged out, both the page's add button and a recommended row's add icon start the login
     * action. Logged in, every add raises the badge by its quantity: 2 from the stepper, then 1
     * from a recommended row, then 1 from the shop page.
     */
    @Test
    public void addingToTheCartAsksALoggedOutUserToLogInAndOtherwiseTheCartCountFollows() {
        GoodsDetailsActivity details = open("2");
        // The baseline is taken before the clicks, so the equality below shows that neither
        // logged-out click sent an add request.
        int adds = requests("addShopCartNum");
        details.tvGoodsDetailsAdd.performClick();
        assertEquals("com.lanlatix.app.com.action.newLogin", shadowOf(details).getNextStartedActivity().getAction());
        Rows.row(details.rvCommentGoodsTwo, 0).findViewById(R.id.iv_add_shopingcar_one).performClick();
        assertEquals("com.lanlatix.app.com.action.newLogin", shadowOf(details).getNextStartedActivity().getAction());
        assertEquals(adds, requests("addShopCartNum"));

        logIn("13900000002");
        List<ShopCartNumModel> carts = new ArrayList<>();
        ShopCartSingleApi.getInstance().getShoppingCartNum().subscribe(carts::add);
        waitFor(() -> carts.size() == 1);
        // The expected badge value comes straight from the cart-count API, so the test holds
        // whatever the user's cart already contains.
        int before = carts.get(0).getCartSum();
        // Pausing and resuming makes the page reload its badge for the user who is now logged in;
        // the wait checks that it matches the API's sum.
        controller.pause().resume();
        waitFor(() -> cartSum(details) == before);
        ((ViewGroup) details.sbavNumber).getChildAt(0).performClick();
        // The stepper is at 1, so its first child, the decrease, is refused with this toast; its
        // third child then raises the count to 2.
        waitFor(() -> "数量不能再减少了!".equals(ShadowToast.getTextOfLatestToast()));
        ((ViewGroup) details.sbavNumber).getChildAt(2).performClick();
        assertEquals("2", details.sbavNumber.getText().toString());
        details.tvGoodsDetailsAdd.performClick();
        animate();
        waitFor(() -> cartSum(details) == before + 2);
        // The add carries goods 2, the stepper's quantity 2, config 21 and shipping type 1, with
        // no type field; the buy-now add in another test sends type 1 instead.
        StandInServer.Request add = server.last("addShopCartNum");
        assertEquals("2", add.fields.get("goods_id"));
        assertEquals("2", add.fields.get("num"));
        assertEquals("21", add.fields.get("config_id"));
        assertEquals("1", add.fields.get("shipping_type"));
        assertNull(add.fields.get("type"));

        // one of the recommended goods, added from its row
        Rows.row(details.rvCommentGoodsTwo, 0).findViewById(R.id.iv_add_shopingcar_one).performClick();
        // Each recommended row adds a single unit, so the sum moves from before + 2 to before + 3;
        // row 0 of that list is goods 1.
        waitFor(() -> cartSum(details) == before + 3);
        assertEquals("1", server.last("addShopCartNum").fields.get("goods_id"));

        // the shop's and the service's labels open them, as their icons do
        details.tvGotoCustormer.performClick();
        assertEquals(CustomerServicesActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        details.tvGotoShop.performClick();
        assertEquals(SupplierDetailActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // and one from the shop's goods list: the goods page counts it on return
        details.activityGoodsDetailsRelShop.performClick();
        // The shop page is built from the intent the shop block started. Its first goods row is
        // added there, and resuming the goods page later picks that add up, bringing the badge to
        // before + 4.
        SupplierDetailActivity shop = Robolectric.buildActivity(SupplierDetailActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView goods = shop.findViewById(R.id.activity_supplier_details_rx_right);
        waitFor(() -> Rows.count(goods) > 0);
        Rows.row(goods, 0).findViewById(R.id.btn_add_shopcar).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().resume();
        waitFor(() -> cartSum(details) == before + 4);
    }

    /**
     * Built without open, since open waits for a price that never arrives for goods 999; the page
     * shows the server's message and leaves the name empty.
     */
    @Test
    public void aGoodsTheServerDoesNotHaveShowsItsMessage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailsActivity.startActivity(host, GoodsDetailsActivity.class, "999");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", details.tvGoodsDetailsName.getText().toString());
    }

    @Test
    public void buyingNowOpensCheckoutWithThatGoods() {
        logIn("13900000003");
        GoodsDetailsActivity details = open("8");
        // Picked on the goods page: the third type, 身份证自提 (id 4), and a day given back later.
        details.llGoodsDetailsTimeSelect.performClick();
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("dateDialog") != null);
        View picker = ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("dateDialog")).getView();
        // Row 2 of the dialog's type list is the third shipping type; the first confirm, after the
        // third wheel moves to item 1, sets the pickup.
        Rows.row(picker.findViewById(R.id.recyclerView), 2).performClick();
        ((WheelView) picker.findViewById(R.id.options3)).setCurrentItem(1);
        picker.findViewById(R.id.btn_confirm).performClick();
        // A return on the pickup's day and hour, but before its half hour, is refused.
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.options3)).setCurrentItem(0);
        picker.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "请选择正确的租赁时间！".equals(ShadowToast.getTextOfLatestToast()));
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(2);
        // Moving the first wheel to item 2 gives a return the dialog accepts, after which the page
        // shows the chosen shipping type.
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals("身份证自提", details.tvShippingType.getText().toString());
        // The shown range is kept so it can be compared with the checkout page, which prints it
        // without the spaces around the dash.
        String dates = details.tvGoodsDetailSelectTime.getText().toString();
        details.tvGoodsDetailImmediately.performClick();
        // The click does not start checkout synchronously, so the test waits for a started
        // activity before taking its intent.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(details).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // Buying now first sends an add with type 1 and config 81; the checkout intent then
        // carries shopingType 4, the picked type's id, and exactly one cart_info_id.
        StandInServer.Request add = server.last("addShopCartNum");
        assertEquals("8", add.fields.get("goods_id"));
        assertEquals("1", add.fields.get("type"));
        assertEquals("81", add.fields.get("config_id"));
        assertEquals("4", checkout.getStringExtra("shopingType"));
        assertEquals(1, checkout.getStringArrayListExtra("cart_info_id").size());
        // The checkout leases those dates (sent in seconds) by that type, and orders them.
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, checkout).setup().get();
        TextView leased = order.findViewById(R.id.activity_new_submit_order_tv_goods_detail_select_time);
        waitFor(() -> leased.length() > 0);
        assertEquals(dates.replace(" - ", "-"), leased.getText().toString());
        assertEquals("身份证自提", ((TextView) order.findViewById(R.id.activity_new_submit_order_tv_shipping_type)).getText().toString());
        // Submitting finishes the checkout page; the tosubmitOrder request repeats shipping type 4
        // and the start_time and end_time strings from the intent as time_start and time_end.
        order.findViewById(R.id.activity_new_submit_order_btn_submit_account).performClick();
        waitFor(order::isFinishing);
        StandInServer.Request ordered = server.last("tosubmitOrder");
        assertEquals("4", ordered.fields.get("shipping_type"));
        assertEquals(checkout.getStringExtra("start_time"), ordered.fields.get("time_start"));
        assertEquals(checkout.getStringExtra("end_time"), ordered.fields.get("time_end"));
    }

    @Test
    public void showsTheGoodsAsksThePriceOfAConfigurationPagesItsCommentsAndKeepsItAsFavourite() {
        logIn("13900000001");
        GoodsDetailsActivity details = open("1");
        assertEquals("全画幅微单相机", details.tvGoodsDetailsName.getText().toString());
        assertEquals("89.00", details.tvGoodsDetailsPrice.getText().toString());
        assertEquals("配置押金： ￥ 3000.00", details.tvGoodsDetailYajin.getText().toString());
        // The banner's first child is its ViewPager, whose adapter holds one page per image, two
        // for this goods.
        assertEquals(2, ((ViewPager) details.banGoodBanners.getChildAt(0)).getAdapter().getCount());
        assertEquals(2, Rows.count(details.rvCommentGoodsOne));
        assertEquals("画质很好，操作简单。", Rows.text(details.rvCommentGoodsOne, 0, R.id.tv_other_user_content));

        // The labels arrive after the details, hence the wait. Clicking the second one requests
        // config 12's price, which moves the price from 89.00 to 129.00 and the deposit from
        // 3000.00 to 5000.00.
        waitFor(() -> details.tagFlowLabel.getChildCount() == 2);
        details.tagFlowLabel.getChildAt(1).performClick();
        waitFor(() -> "129.00".equals(details.tvGoodsDetailsPrice.getText().toString()));
        assertEquals("12", server.last("getGoodsConfigPrice").fields.get("config_id"));
        assertEquals("配置押金： ￥ 5000.00", details.tvGoodsDetailYajin.getText().toString());

        details.tvGoodsDetailCollect.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // opened again, the goods comes back as a favourite, so the same button takes it off
        GoodsDetailsActivity again = open("1");
        again.tvGoodsDetailCollect.performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.last("cancelFavorite").fields.get("favor_id"));

        // The comment list shows 5 rows on its first page; a load-more appends 2, giving 7, and
        // row 6 is the last comment.
        details.tvCommentMore.performClick();
        Intent comments = shadowOf(details).getNextStartedActivity();
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, comments).setup().get();
        RecyclerView rows = list.findViewById(R.id.activity_comment_list_rx);
        waitFor(() -> Rows.count(rows) == 5);
        list.onLoadmore(list.findViewById(R.id.activity_comment_list_smart));
        waitFor(() -> Rows.count(rows) == 7);
        assertEquals("客服回复及时。", Rows.text(rows, 6, R.id.tv_other_user_content));

        // Recreated, as on turning the phone: the page comes back with its description tab.
        controller.recreate();
        GoodsDetailsActivity turned = controller.get();
        waitFor(() -> "全画幅微单相机".equals(turned.tvGoodsDetailsName.getText().toString()));
        WebView introduction = turned.findViewById(R.id.fragment_goods_introduce);
        waitFor(() -> shadowOf(introduction).getLastLoadDataWithBaseURL() != null);
    }
}
