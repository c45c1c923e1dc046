/*
 * A Robolectric test that covers three screens started from a bare host: the category goods list,
 * the rent flow page and the rental agreement page. The goods list is opened for category 1 and
 * must load six rows. Loading more then adds one row, and clicking that last row must start the
 * details screen with goodId 7. The agreement page is checked through the HTML handed to its
 * WebView and the doc_key of the document request.
 */
package com.lanlatix.app.activity.goodstype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.rentdocument.RentDocumentActivity;
import com.lanlatix.app.activity.rentflow.RentFlowActivity;
import com.lanlatix.app.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsTypeActivityTest extends AppTestCase {

    @Test
    public void listsTheGoodsOfACategoryPageByPageAndTheRentFlowAndAgreementShowTheirContent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsTypeActivity.startActivity(host, 1, "数码影音");
        GoodsTypeActivity type = Robolectric.buildActivity(GoodsTypeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The first page holds six rows, and the request must name the category id passed to
        // startActivity.
        waitFor(() -> Rows.count(type.rvGoodsType) == 6);
        assertEquals("1", server.last("goodslist").fields.get("category_id"));
        assertEquals("￥89.00/天", Rows.text(type.rvGoodsType, 0, R.id.tv_discounted_price));
        // Calls the load-more callback directly with the activity's refresh layout instead of
        // scrolling; the next page brings the count from 6 to 7.
        type.onLoadmore(type.srlFresh);
        waitFor(() -> Rows.count(type.rvGoodsType) == 7);
        assertEquals("手持稳定器", Rows.text(type.rvGoodsType, 6, R.id.tv_discounted_name));
        assertEquals("山野户外装备", Rows.text(type.rvGoodsType, 6, R.id.tv_discounted_shop));
        // Row 6 is the seventh item, the one the second page added.
        Rows.row(type.rvGoodsType, 6).performClick();
        assertEquals("7", shadowOf(type).getNextStartedActivity().getStringExtra("goodId"));

        BaseActivity.startActivity(host, RentFlowActivity.class);
        RentFlowActivity flow = Robolectric.buildActivity(RentFlowActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Rows.texts gathers text from the whole decor view, and the third step's string must
        // appear among it.
        assertTrue(Rows.texts(flow.getWindow().getDecorView()).contains(flow.getString(R.string.rent_flow_step3)));

        BaseActivity.startActivity(host, RentDocumentActivity.class);
        RentDocumentActivity document = Robolectric.buildActivity(RentDocumentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = document.findViewById(R.id.activity_rent_document_web);
        // The content is checked through the WebView's last loadDataWithBaseURL call, not through
        // a URL load.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("租赁协议"));
        assertEquals("rental_agreement", server.last("v2/document").fields.get("doc_key"));
    }
}
