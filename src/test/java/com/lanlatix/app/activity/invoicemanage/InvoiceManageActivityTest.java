package com.lanlatix.app.activity.invoicemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.createinvoice.CreateInvoiceActivity;
import com.lanlatix.app.activity.invoicerecorddetails.InvoiceRecordDetailsActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.InvoiceRecordModel;
import com.lanlatix.app.model.UserInvoiceModel;
import com.lanlatix.app.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceManageActivityTest extends AppTestCase {

    private InvoiceManageActivity invoices;
    private RecyclerView rent;
    private RecyclerView recharge;
    private RecyclerView history;

    /** Opened the way the mine tab opens it. */
    @Before
    public void open() {
        logIn("13800138000");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, InvoiceManageActivity.class);
        invoices = Robolectric.buildActivity(InvoiceManageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        List<Fragment> tabs = invoices.getSupportFragmentManager().getFragments();
        rent = tabs.get(0).getView().findViewById(R.id.fragment_rent_service_rx);
        recharge = tabs.get(1).getView().findViewById(R.id.fragment_recharge_service_rx);
        history = tabs.get(2).getView().findViewById(R.id.fragment_invoice_record_rx);
        waitFor(() -> Rows.count(rent) > 0 && Rows.count(recharge) > 0 && Rows.count(history) > 0);
    }

    private static int position(RecyclerView list, int id) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            int itemId = item instanceof UserInvoiceModel ? ((UserInvoiceModel) item).getId() : ((InvoiceRecordModel) item).getId();
            if (itemId == id) {
                return i;
            }
        }
        return -1;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void createsAnInvoiceThatTheHistoryLists() {
        assertTrue(invoices.findViewById(R.id.activity_invoice_manage_tv_rent_service).isSelected());
        assertTrue(Rows.texts(Rows.row(rent, position(rent, 101))).containsAll(List.of("单反相机", "三脚架", "35.00")));
        assertTrue(Rows.texts(Rows.row(recharge, position(recharge, 201))).contains("充值100元（支付宝）"));

        Rows.row(rent, position(rent, 101)).findViewById(R.id.item_rent_service_checked).performClick();
        invoices.findViewById(R.id.fragment_rent_service_btn_next).performClick();
        CreateInvoiceActivity create = Robolectric.buildActivity(CreateInvoiceActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        assertEquals("35.0元", text(create, R.id.activity_create_invoice_tv_amount));
        ((EditText) create.findViewById(R.id.activity_create_invoice_edt_title)).setText("示例贸易有限公司");
        ((EditText) create.findViewById(R.id.activity_create_invoice_edt_tax_number)).setText("91330100000000002Z");
        create.findViewById(R.id.activity_create_invoice_btn_submit).performClick();
        waitFor(() -> create.isFinishing() && "发票创建成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request sent = server.last("createUserInvoice");
        assertEquals("1", sent.fields.get("invoice_type"));
        assertEquals("101", sent.fields.get("id[]"));
        assertEquals("1", sent.fields.get("shipping_type"));

        waitFor(() -> position(rent, 101) < 0 && Rows.text(history, 0, R.id.item_invoice_record_tv_title).equals("发票抬头：示例贸易有限公司"));
        assertEquals("出票中", Rows.text(history, 0, R.id.item_invoice_record_tv_status));
        assertTrue(position(rent, 102) >= 0);
    }

    @Test
    public void showsARefusedRecordAndResubmitsIt() {
        Rows.row(history, position(history, 2)).performClick();
        InvoiceRecordDetailsActivity details = Robolectric.buildActivity(InvoiceRecordDetailsActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        waitFor(() -> text(details, R.id.activity_invoice_record_details_tv_status).equals("拒绝开票"));
        assertEquals("税号与抬头不符", text(details, R.id.activity_invoice_record_details_tv_refuse_cause));
        assertEquals("示例科技有限公司", text(details, R.id.activity_invoice_record_details_tv_title));
        assertEquals("自提", text(details, R.id.activity_invoice_record_details_tv_shipping_type));
        View resubmit = details.findViewById(R.id.activity_invoice_record_details_btn_submit);
        assertEquals(View.VISIBLE, resubmit.getVisibility());

        resubmit.performClick();
        CreateInvoiceActivity edit = Robolectric.buildActivity(CreateInvoiceActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("示例科技有限公司", text(edit, R.id.activity_create_invoice_edt_title));
        ((EditText) edit.findViewById(R.id.activity_create_invoice_edt_tax_number)).setText("91330100000000003Y");
        edit.findViewById(R.id.activity_create_invoice_ck_personage).performClick();
        edit.findViewById(R.id.activity_create_invoice_btn_submit).performClick();
        waitFor(() -> edit.isFinishing() && "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request sent = server.last("updateUserInovice");
        assertEquals("2", sent.fields.get("invoice_id"));
        assertEquals("91330100000000003Y", sent.fields.get("tax_number"));
        assertEquals("300.00", sent.fields.get("invoice_amount"));
        assertEquals("2", sent.fields.get("title_type"));

        waitFor(() -> text(details, R.id.activity_invoice_record_details_tv_status).equals("出票中"));
        assertEquals(View.GONE, resubmit.getVisibility());
    }
}
