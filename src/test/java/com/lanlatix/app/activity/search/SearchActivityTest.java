/*
 * Tests the search screen opened from the main screen's search box. Hot goods and shop words load
 * into flow layouts. A keyword opens the goods search and then comes back as history, which can be
 * cleared. The shop tab makes the same search open the shop search, and recreating the screen
 * leaves one fragment per tab in its frame. tags counts a flow layout's children, one per word.
 */
package com.lanlatix.app.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.goodssearch.GoodsSearchActivity;
import com.lanlatix.app.activity.main.MainActivity;
import com.lanlatix.app.activity.main.MainScreen;
import com.lanlatix.app.activity.suppliersearch.SupplierSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTestCase {

    private static int tags(SearchActivity search, int flowId) {
        return ((ViewGroup) search.findViewById(flowId)).getChildCount();
    }

    @Test
    public void historyAndHotWordsAKeywordSearchesGoodsAndAShopNameShops() {
        // Granted before the main screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = MainScreen.open();
        main.findViewById(R.id.tv_main_search).performClick();
        // The controller is kept so the screen can later be paused, resumed and recreated.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SearchActivity search = controller.get();
        waitFor(() -> tags(search, R.id.hot_flow_goods) == 3 && tags(search, R.id.hot_flow_shop) == 2);
        assertEquals(Arrays.asList("相机", "帐篷", "山野户外装备"), Rows.texts(search.findViewById(R.id.hot_flow_goods)));
        assertEquals(Arrays.asList("蓝海数码租赁", "投影仪"), Rows.texts(search.findViewById(R.id.hot_flow_shop)));

        // A keyword opens the goods search with its three sort tabs; back here it is in the history.
        ((EditText) search.findViewById(R.id.activity_search_edt)).setText("相机");
        search.findViewById(R.id.activity_search_tv_search).performClick();
        Intent goods = shadowOf(search).getNextStartedActivity();
        assertEquals("相机", goods.getStringExtra("goods_name"));
        GoodsSearchActivity results = Robolectric.buildActivity(GoodsSearchActivity.class, goods).setup().get();
        assertTrue(Rows.texts(results.findViewById(R.id.activity_goods_search_tab_layout)).containsAll(Arrays.asList("人气", "销量", "价格")));
        // Waits until the server has seen a getUserSearchList request before the screen is paused.
        waitFor(() -> server.last("getUserSearchList") != null);
        // Pause then resume makes the screen reload its history, which now lists the keyword once.
        controller.pause().resume();
        waitFor(() -> tags(search, R.id.hist_flow_goods) == 1);
        assertEquals(Arrays.asList("相机"), Rows.texts(search.findViewById(R.id.hist_flow_goods)));

        // History can be cleared.
        search.findViewById(R.id.iv_delete_his_goods).performClick();
        waitFor(() -> "清除成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> tags(search, R.id.hist_flow_goods) == 0);

        // On the shop tab a name opens the shop search.
        search.findViewById(R.id.activity_search_tv_shop).performClick();
        ((EditText) search.findViewById(R.id.activity_search_edt)).setText("蓝海");
        search.findViewById(R.id.activity_search_tv_search).performClick();
        Intent shops = shadowOf(search).getNextStartedActivity();
        assertEquals(SupplierSearchActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals("蓝海", shops.getStringExtra("supplier_name"));

        // Recreated, as on turning the phone: each tab's fragment is there once.
        controller.recreate();
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.activity_search_frame).count());
    }
}
