/*
 * Fills a user's cart through the API, opens the cart list screen and drives its ShopCartFragment
 * through listing, a quantity change, choosing, checkout and deletion. The fields list and cart
 * are set once the screen is built. The helpers goods, goodsView and chosen reach from a shop row
 * of the fragment's outer list into that row's nested goods list. The steps run in order, and each
 * depends on the cart state the previous one left: three goods in two shops, with the first shop
 * holding two.
 */
package com.lanlatix.app.fragment.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.shopcartlist.ShopCartListActivity;
import com.lanlatix.app.activity.submitorder.SubmitOrderActivity;
import com.lanlatix.app.api.SupplierInfoSingleApi;
import com.lanlatix.app.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest extends AppTestCase {

    private ShopCartListActivity list;
    private ShopCartFragment cart;

    /** Adds one of the goods to the cart as a shop's goods list does. */
    private void add(String goodsId) {
        List<Object> answers = new ArrayList<>();
        // Both the item and the error go into answers, so the wait ends on either outcome. The
        // result itself is not checked.
        SupplierInfoSingleApi.getInstance().addGoodsShopCart(goodsId).subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 1);
    }

    private RecyclerView goods(int shop) {
        // Row shop of the outer list is one shop, and its nested RecyclerView holds that shop's
        // goods.
        return Rows.row(cart.swipeRefreshView, shop).findViewById(R.id.mRecyclerView);
    }

    private View goodsView(int shop, int position, int id) {
        return Rows.row(goods(shop), position).findViewById(id);
    }

    private boolean chosen(int shop, int position) {
        return ((AppCompatCheckedTextView) goodsView(shop, position, R.id.iv_choose)).isChecked();
    }

    /** Taps a view the fragment listens to, past its double-tap guard. */
    private static void tap(View view) throws InterruptedException {
        // Waiting 510 ms before each click means no two taps through this helper are ever closer
        // together than that.
        Thread.sleep(510);
        view.performClick();
    }

    @Test
    public void listsTheCartByShopChangesChoosesChecksOutAndDeletes() throws InterruptedException {
        logIn("13800138051");
        add("1");
        add("2");
        add("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, ShopCartListActivity.class);
        // The cart screen is built from the intent that BaseActivity.startActivity recorded on a
        // plain host, so it receives whatever extras that call adds.
        list = Robolectric.buildActivity(ShopCartListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The cart fragment is taken as the first fragment the list screen holds.
        cart = (ShopCartFragment) list.getSupportFragmentManager().getFragments().get(0);
        // Goods 1, 2 and 7 are expected to fall under two shops.
        waitFor(() -> Rows.count(cart.swipeRefreshView) == 2);

        assertEquals("蓝海数码租赁", Rows.text(cart.swipeRefreshView, 0, R.id.tv_supplier_name));
        assertEquals("山野户外装备", Rows.text(cart.swipeRefreshView, 1, R.id.tv_supplier_name));
        // The first six texts of shop 0's first goods row are name, spec, daily price, then the
        // minus, count and plus of the quantity control.
        assertEquals(Arrays.asList("全画幅微单相机", "标准套机", "¥ 89.00/天", "-", "1", "+"), Rows.texts(Rows.row(goods(0), 0)).subList(0, 6));
        assertEquals("4K家用投影仪", Rows.text(goods(0), 1, R.id.tv_name));

        // Nothing chosen: checkout opens nothing.
        tap(cart.tvSubmit);
        assertNull(shadowOf(list).getNextStartedActivity());

        ((ViewGroup) goodsView(0, 0, R.id.tv_num)).getChildAt(2).performClick();
        waitFor(() -> "2".equals(Rows.texts(Rows.row(goods(0), 0)).get(4)));
        assertEquals("2", server.last("updateShopCartNum").fields.get("num"));

        // All chosen: goods of two shops are not checked out together.
        tap(cart.llChooseAll);
        assertTrue(cart.ivChooseAll.isSelected());
        assertTrue(chosen(0, 1) && chosen(1, 0));
        tap(cart.tvSubmit);
        waitFor(() -> "不同店铺的商品不可合并提交".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping choose-all again clears every choice. The shop-level choose box then selects
        // only shop 0's two goods.
        tap(cart.llChooseAll);
        assertFalse(chosen(0, 0) || chosen(1, 0));
        Rows.row(cart.swipeRefreshView, 0).findViewById(R.id.tv_store_isChoose).performClick();
        assertTrue(chosen(0, 0) && chosen(0, 1));
        assertFalse(chosen(1, 0));
        tap(cart.tvSubmit);
        Intent checkout = shadowOf(list).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // Two cart ids are sent for shop 0's two goods, with an empty start_time because none was
        // chosen.
        assertEquals(2, checkout.getStringArrayListExtra("cart_info_id").size());
        assertEquals("", checkout.getStringExtra("start_time"));

        // Edit mode deletes the chosen goods.
        cart.topBar.getChildAt(0).performClick();
        assertEquals("删除", cart.tvSubmit.getText().toString());
        tap(cart.tvSubmit);
        // Deleting shop 0's two chosen goods leaves one shop, and the button goes back to its
        // submit label.
        waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()) && Rows.count(cart.swipeRefreshView) == 1);
        assertEquals("山野户外装备", Rows.text(cart.swipeRefreshView, 0, R.id.tv_supplier_name));
        assertEquals("提交", cart.tvSubmit.getText().toString());
    }
}
