/*
 * Follows a shop search into the shop page and a goods search into goods details, checking the
 * text shown, the goodslist and favourite requests sent and the intents started. The shop page
 * lists categories on the left and goods on the right. Its tabs re-sort the goods, load-more pages
 * them, and choosing a category reloads them with paging started over.
 */
package com.lanlatix.app.activity.supplierdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.goodsdetails.GoodsDetailsActivity;
import com.lanlatix.app.activity.goodssearch.GoodsSearchActivity;
import com.lanlatix.app.activity.shopcartlist.ShopCartListActivity;
import com.lanlatix.app.activity.suppliersearch.SupplierSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupplierDetailActivityTest extends AppTestCase {

    /**
     * Reads the goods name shown in the given row of the right-hand goods list.
     */
    private static String name(RecyclerView goods, int position) {
        return Rows.text(goods, position, R.id.item_supplier_details_goods_tv_name);
    }

    /**
     * Clicks tab index in the tab strip, the layout's first child, then waits until there are 6
     * rows and the third has the expected name. The count alone is 6 both before and after a
     * re-sort, so the name is what shows the new order arrived. The last goodslist request must
     * carry the sort flag: sales_sort for tab 1, price_sort for any other index.
     */
    private void tab(SupplierDetailActivity shop, int index, String sort, String thirdGoods) {
        ((ViewGroup) shop.activitySupplierDetailsTabLayout.getChildAt(0)).getChildAt(index).performClick();
        RecyclerView goods = shop.activitySupplierDetailsRxRight;
        waitFor(() -> Rows.count(goods) == 6 && thirdGoods.equals(name(goods, 2)));
        assertEquals(sort, server.last("goodslist").fields.get(index == 1 ? "sales_sort" : "price_sort"));
        assertEquals("蓝牙音箱", name(goods, 0));
    }

    @Test
    public void showsTheShopItsCategoriesAndSortedGoodsKeepsItAsFavouriteAndTheSearchesOpenShopsAndGoods() {
        logIn("13900000011");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SupplierSearchActivity.startActivity(host, SupplierSearchActivity.class, "数码");
        SupplierSearchActivity search = Robolectric.buildActivity(SupplierSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView shops = search.findViewById(R.id.activity_supplier_search_rx);
        // The search for "数码" finds one shop; clicking its row starts the shop page with
        // supplier_id 1.
        waitFor(() -> Rows.count(shops) == 1);
        assertEquals("杭州市西湖区文三路100号", Rows.text(shops, 0, R.id.item_supplier_address));
        Rows.row(shops, 0).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals("1", opened.getStringExtra("supplier_id"));

        SupplierDetailActivity shop = Robolectric.buildActivity(SupplierDetailActivity.class, opened).setup().get();
        RecyclerView goods = shop.activitySupplierDetailsRxRight;
        waitFor(() -> Rows.count(goods) == 6);
        assertEquals("蓝海数码租赁", shop.activitySupplierDetailsTvNickname.getText().toString());
        assertEquals("营业时间：09:00-21:00", shop.activitySupplierDetailsTvOpentime.getText().toString());
        assertEquals("地址：杭州市西湖区文三路100号", shop.activitySupplierDetailsTvAddress.getText().toString());
        assertEquals(2, Rows.count(shop.activitySupplierDetailsRxLeft));
        assertEquals("数码影音", Rows.text(shop.activitySupplierDetailsRxLeft, 0, R.id.textView));
        assertEquals("全画幅微单相机", name(goods, 0));
        assertEquals("￥89.00/天", Rows.text(goods, 0, R.id.tv_price_per_day));

        tab(shop, 1, "0", "全画幅微单相机");        // sales, most sold first
        tab(shop, 2, "1", "游戏主机");        // price, cheapest first
        // With the price tab, the sixth and last row is the dearest goods in the list at 99.00 a
        // day.
        assertEquals("￥99.00/天", Rows.text(goods, 5, R.id.tv_price_per_day));

        // A load-more asks for page 2. Choosing the second category, id 3, then shows its single
        // goods, and the next load-more again asks for page 2 of that category.
        shop.onLoadmore(shop.activitySupplierDetailsSmart);
        waitFor(() -> "2".equals(server.last("goodslist").fields.get("page")));
        Rows.row(shop.activitySupplierDetailsRxLeft, 1).performClick();
        waitFor(() -> Rows.count(goods) == 1 && "婴儿推车".equals(name(goods, 0)));
        // a new category starts its paging again
        shop.onLoadmore(shop.activitySupplierDetailsSmart);
        waitFor(() -> "3".equals(server.last("goodslist").fields.get("category_id"))
                && "2".equals(server.last("goodslist").fields.get("page")));

        // The favourite button toggles: the first click checks the box and sends newFavorite with
        // favor_type 1, and the second click clears the check.
        assertFalse(shop.activitySupplierDetailsTvChecked.isChecked());
        shop.activitySupplierDetailsBtnAddFavorite.performClick();
        waitFor(() -> shop.activitySupplierDetailsTvChecked.isChecked());
        assertEquals("1", server.last("newFavorite").fields.get("favor_type"));
        shop.activitySupplierDetailsBtnAddFavorite.performClick();
        waitFor(() -> !shop.activitySupplierDetailsTvChecked.isChecked());

        // Row 0 now belongs to the second category, and its content area starts goods details with
        // goodId 10; the submit button opens the cart list.
        Rows.row(goods, 0).findViewById(R.id.item_layout_content).performClick();
        assertEquals("10", shadowOf(shop).getNextStartedActivity().getStringExtra("goodId"));
        shop.activitySupplierDetailsBtnSubmitOrder.performClick();
        assertEquals(ShopCartListActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        GoodsSearchActivity.startActivity(host, GoodsSearchActivity.class, "相机");
        GoodsSearchActivity found = Robolectric.buildActivity(GoodsSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView results = found.findViewById(R.id.activity_goods_search_rx);
        waitFor(() -> Rows.count(results) == 2);
        assertEquals("全画幅微单相机", Rows.text(results, 0, R.id.tv_goods_search_name));
        Rows.row(results, 1).performClick();
        Intent details = shadowOf(found).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("goodId"));
        // The goods search sends its keyword as the search field of getUserSearchList; its second
        // result row opens goods 4.
        assertTrue(server.last("getUserSearchList").fields.get("search").equals("相机"));
    }
}
