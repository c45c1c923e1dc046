/*
 * Drives the main screen's classify tab. After a first visit whose loads have finished, the tab is
 * left and reopened, and its goods page must show inside it. Goods are listed by category with
 * load-more and refresh, one is added to the cart, and the cart badge updates. The shop page lists
 * the city's shops and pages them, and picking another city starts again from page one. Helpers
 * find a child page by type, a list by view id, and whether one view lies inside another.
 */
package com.lanlatix.app.fragment.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.main.MainActivity;
import com.lanlatix.app.activity.main.MainScreen;
import com.lanlatix.app.fragment.goodsclassify.GoodsClassifyFragment;
import com.lanlatix.app.fragment.shop.ShopFragment;
import com.lanlatix.app.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentTest extends AppTestCase {

    /** The page of the tab's pager of that type. */
    private static <T extends Fragment> T page(ClassifyFragment classify, Class<T> type) {
        // The tab's child fragments are searched, and the first of the requested type is returned.
        for (Fragment f : classify.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Null means no page of that type is attached yet, which the waits below poll for.
        return null;
    }

    private static RecyclerView list(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    private static boolean inside(View parent, View view) {
        // Walks up the parent chain. The result is true when view is parent or any ancestor is; a
        // parent that is not a View ends the walk with false.
        return view == parent || view.getParent() instanceof View && inside(parent, (View) view.getParent());
    }

    @Test
    public void goodsByCategoryWithPagingAndAddToCartThenTheCitysShops() {
        logIn("13800138093");
        // The city id is set before the main screen opens, so the shop page lists this city's
        // shops.
        PreferenceManager.setPreference("city_id", "3301");
        MainActivity main = MainScreen.open();
        ClassifyFragment first = MainScreen.tab(main, R.id.activity_main_tv_classify, "2");
        // The first visit's loads end before the tab is left, so none lands on the second visit's lists.
        waitFor(() -> page(first, GoodsClassifyFragment.class) != null
                && Rows.count(list(page(first, GoodsClassifyFragment.class), R.id.swipeRefreshView)) == 7);
        // Leaving for home and coming back gives a classify fragment whose goods page must be the
        // one on screen.
        MainScreen.tab(main, R.id.activity_main_tv_home, "1");
        ClassifyFragment classify = MainScreen.tab(main, R.id.activity_main_tv_classify, "2");
        waitFor(() -> page(classify, GoodsClassifyFragment.class) != null);
        GoodsClassifyFragment goods = page(classify, GoodsClassifyFragment.class);
        // Back on the tab, its goods page shows inside it.
        assertTrue(inside(classify.getView(), goods.getView()));

        RecyclerView categories = list(goods, R.id.recycler_type);
        RecyclerView rows = list(goods, R.id.swipeRefreshView);
        // The default category's first page shows three categories and seven goods.
        waitFor(() -> Rows.count(categories) == 3 && Rows.count(rows) == 7);
        assertEquals("全画幅微单相机", Rows.text(rows, 0, R.id.item_goods_tv_name));
        // Choosing the second category reloads the list with its two goods.
        Rows.row(categories, 1).performClick();
        waitFor(() -> Rows.count(rows) == 2);
        assertEquals("四人帐篷", Rows.text(rows, 0, R.id.item_goods_tv_name));
        // Load-more asks for page 2 and refresh for page 1, both still for category 2.
        goods.onLoadmore(null);
        waitFor(() -> "2".equals(server.last("goodslist").fields.get("page")));
        goods.onRefresh(null);
        waitFor(() -> "1".equals(server.last("goodslist").fields.get("page")));
        assertEquals("2", server.last("goodslist").fields.get("category_id"));

        Rows.row(rows, 0).findViewById(R.id.iv_add_shoping_carl).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", server.last("addShopCartNum").fields.get("goods_id"));
        // The main screen's cart count must read 1 after the add.
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.activity_main_tv_sum)).getText().toString()));

        // The shops of the city, then of another city from its first page on.
        main.findViewById(R.id.btn_shop).performClick();
        // The shop page is found in the same classify fragment once its button has been pressed.
        ShopFragment shops = page(classify, ShopFragment.class);
        RecyclerView cities = list(shops, R.id.recycler_type);
        RecyclerView shopRows = list(shops, R.id.recycler);
        waitFor(() -> Rows.count(cities) == 2 && Rows.count(shopRows) == 2);
        assertEquals("蓝海数码租赁", Rows.text(shopRows, 0, R.id.item_supplier_name));
        shops.onLoadmore(null);
        waitFor(() -> "2".equals(server.last("getSupplierList").fields.get("page")));
        // Picking the second city must send city id 1101.
        Rows.row(cities, 1).performClick();
        waitFor(() -> "1101".equals(server.last("getSupplierList").fields.get("city_id")));
        shops.onLoadmore(null);
        // The wait skips the city switch's own page 1 request. The page checked next is the
        // load-more's: 2, not the 3 that would follow the first city's page 2.
        waitFor(() -> "1101".equals(server.last("getSupplierList").fields.get("city_id"))
                && !"1".equals(server.last("getSupplierList").fields.get("page")));
        assertEquals("2", server.last("getSupplierList").fields.get("page"));
    }
}
