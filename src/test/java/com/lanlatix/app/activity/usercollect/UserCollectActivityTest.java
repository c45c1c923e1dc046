/*
 * Stores favourites for the account through the API singletons, then checks the favourites screen.
 * On the goods tab, the buy button adds one unit to the cart, a picture opens the goods detail
 * with its id, and delete removes the row. Tapping the shop label switches the pager to the shops
 * list, where the favourite shop opens its detail with the supplier id and is then deleted.
 */
package com.lanlatix.app.activity.usercollect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.api.GoodsDetailsSingApi;
import com.lanlatix.app.api.SupplierInfoSingleApi;
import com.lanlatix.app.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCollectActivityTest extends AppTestCase {

    @Test
    public void listsTheFavouriteGoodsAndShopsWhichOpenGoToTheCartAndAreDeleted() {
        logIn("13900000021");
        // Success values and errors go into the same list, so its size counts finished calls
        // whatever their outcome. Each wait lets one favourite be stored before the next is sent.
        List<Object> answers = new ArrayList<>();
        GoodsDetailsSingApi.getInstance().goodsAddFavirute("3").subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 1);
        GoodsDetailsSingApi.getInstance().goodsAddFavirute("8").subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 2);
        SupplierInfoSingleApi.getInstance().addCollectSupplier("2").subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 3);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, UserCollectActivity.class);
        UserCollectActivity collect = Robolectric.buildActivity(UserCollectActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView goods = collect.findViewById(R.id.fragment_collect_goods_rv);
        // The newest favourite comes first. Goods 8 was added after goods 3 and sits in row 0, as
        // the cart and detail checks below confirm.
        waitFor(() -> Rows.count(goods) == 2);
        assertEquals("四人帐篷", Rows.text(goods, 0, R.id.tv_my_collect_goods_name));
        assertEquals("无人机航拍套装", Rows.text(goods, 1, R.id.tv_my_collect_goods_name));

        Rows.row(goods, 0).findViewById(R.id.tv_my_collect_goods_buy).performClick();
        waitFor(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", server.last("addShopCartNum").fields.get("goods_id"));
        // The buy button sends a quantity of one for that row's goods.
        assertEquals("1", server.last("addShopCartNum").fields.get("num"));

        Rows.row(goods, 1).findViewById(R.id.iv_my_colletc_pic).performClick();
        assertEquals("3", shadowOf(collect).getNextStartedActivity().getStringExtra("goodId"));

        // Deleting row 0 (goods 8) leaves only goods 3, which then moves up to row 0.
        Rows.row(goods, 0).findViewById(R.id.tv_my_collect_goods_del).performClick();
        waitFor(() -> Rows.count(goods) == 1 && "无人机航拍套装".equals(Rows.text(goods, 0, R.id.tv_my_collect_goods_name)));

        // Tapping the shop label moves the pager to index 1, where the shops list lives.
        collect.activityUserCollectTvShop.performClick();
        assertEquals(1, collect.activityUserCollectVp.getCurrentItem());
        RecyclerView shops = collect.findViewById(R.id.fragment_collect_shop_rv);
        waitFor(() -> Rows.count(shops) == 1);
        assertEquals("山野户外装备", Rows.text(shops, 0, R.id.tv_my_collect_shops_name));
        Rows.row(shops, 0).findViewById(R.id.tv_my_collect_shops_xiangq).performClick();
        Intent shop = shadowOf(collect).getNextStartedActivity();
        assertEquals("2", shop.getStringExtra("supplier_id"));
        Rows.row(shops, 0).findViewById(R.id.tv_my_collect_shops_del).performClick();
        waitFor(() -> Rows.count(shops) == 0);
        // This is checked after the shop list empties, so the last cancel request is the shop's,
        // not the earlier goods deletion's.
        assertEquals("1", server.last("cancelFavorite").fields.get("favor_type"));
    }
}
