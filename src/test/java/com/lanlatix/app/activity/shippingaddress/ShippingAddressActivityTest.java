/*
 * Exercises the shipping address list for a logged-in account whose server side already holds two
 * addresses. Setup opens the list as the invoice screen does and keeps its controller, so tests
 * can pause and resume it after a child screen changes the data. Small helpers find a row by
 * consignee name in the adapter data and then read, click or check views in that row, which keeps
 * the tests independent of row order. One test adds an address through the form, with its
 * validation toasts and city picker, and then edits it. The other sets a default, deletes an
 * address, and picks an address for a listening caller.
 */
package com.lanlatix.app.activity.shippingaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.adduseraddress.AddUserAddressActivity;
import com.lanlatix.app.adapter.ShippingAddressAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.rxbus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShippingAddressActivityTest extends AppTestCase {

    /**
     * Kept so tests can pause and resume the list after the add or edit screen closes.
     */
    private ActivityController<ShippingAddressActivity> controller;
    private ShippingAddressActivity list;

    /** Opened the way the create-invoice screen opens it. */
    @Before
    public void open() {
        logIn("13800138000");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, ShippingAddressActivity.class);
        controller = Robolectric.buildActivity(ShippingAddressActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        list = controller.get();
        // The list fills after setup, so setup waits until the first seeded address appears.
        waitFor(() -> position("张三") >= 0);
    }

    /**
     * Scans the adapter's data in order and returns the index of the first row whose consignee
     * equals the name, or -1 when none does. The other helpers pass this result straight on, so
     * they are only called with names already in the list.
     */
    private int position(String consignee) {
        List<UserAddressModel> data = ((ShippingAddressAdapter) list.activityNewShippingAddressRx.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getConsignee().equals(consignee)) {
                return i;
            }
        }
        return -1;
    }

    private String row(String consignee, int id) {
        return Rows.text(list.activityNewShippingAddressRx, position(consignee), id);
    }

    /**
     * Reads the checked state of the row's default toggle, which is how the list marks the default
     * address.
     */
    private boolean isDefault(String consignee) {
        return ((AppCompatCheckedTextView) Rows.row(list.activityNewShippingAddressRx, position(consignee))
                .findViewById(R.id.btn_set_default)).isChecked();
    }

    private void click(String consignee, int id) {
        Rows.row(list.activityNewShippingAddressRx, position(consignee)).findViewById(id).performClick();
    }

    /**
     * Builds the add/edit screen from the intent the list started last; call it right after the
     * click that starts it.
     */
    private AddUserAddressActivity next() {
        return Robolectric.buildActivity(AddUserAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAndEditsAnAddress() {
        assertEquals("浙江省杭州市西湖区文三路100号", row("张三", R.id.tv_address));
        assertEquals("北京市海淀区中关村大街1号", row("李四", R.id.tv_address));

        // Submitting the empty form, and then a form with no city, shows that validation checks
        // the consignee before the province.
        list.activityNewShippingAddressBtn.performClick();
        AddUserAddressActivity add = next();
        TextView submit = add.findViewById(R.id.activity_add_user_address_tv_submit);
        assertEquals("添加收货地址", submit.getText().toString());
        submit.performClick();
        toast("请填写收件人！");
        ((EditText) add.findViewById(R.id.activity_add_user_address_edt_consignee)).setText("王五");
        ((EditText) add.findViewById(R.id.activity_add_user_address_edt_phone)).setText("13700137000");
        ((EditText) add.findViewById(R.id.activity_add_user_address_edt_detail_address)).setText("建国路8号");
        submit.performClick();
        toast("请选择省份");

        add.findViewById(R.id.activity_add_user_address_edt_city).performClick();
        // The picker is a dialog fragment found by its tag. The test waits for its switcher to
        // show child 1 before confirming, and so takes the preselected area.
        waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("CityPickerDialog") != null);
        DialogFragment picker = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("CityPickerDialog");
        waitFor(() -> ((ViewSwitcher) picker.getView().findViewById(R.id.viewSwitcher)).getDisplayedChild() == 1);
        picker.getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("北京市朝阳区", text(add, R.id.activity_add_user_address_edt_city));
        submit.performClick();
        waitFor(add::isFinishing);
        toast("地址添加成功");
        // The form sends a district code for the picked area, not the text it displays.
        assertEquals("110105", server.last("addAddress").fields.get("district"));

        // The list is paused and resumed as if returning from the form, and then the test waits
        // for the new row.
        controller.pause().resume();
        waitFor(() -> position("王五") >= 0);
        assertEquals("北京市朝阳区建国路8号", row("王五", R.id.tv_address));
        // The newly added address comes back as the default, and the earlier default is no longer
        // checked.
        assertTrue(isDefault("王五"));
        assertFalse(isDefault("张三"));

        // The edit button opens the same form with the saved values filled in and a different
        // submit label.
        click("王五", R.id.btn_compile);
        AddUserAddressActivity edit = next();
        assertEquals("编辑收货地址", text(edit, R.id.activity_add_user_address_tv_submit));
        assertEquals("13700137000", text(edit, R.id.activity_add_user_address_edt_phone));
        assertEquals("北京市朝阳区", text(edit, R.id.activity_add_user_address_edt_city));
        ((EditText) edit.findViewById(R.id.activity_add_user_address_edt_detail_address)).setText("建国路9号");
        edit.findViewById(R.id.activity_add_user_address_tv_submit).performClick();
        waitFor(edit::isFinishing);
        toast("地址修改成功");

        controller.pause().resume();
        // Waits on the edited text itself, because the row already exists before the reload.
        waitFor(() -> row("王五", R.id.tv_address).equals("北京市朝阳区建国路9号"));
        assertTrue(isDefault("王五"));
    }

    @Test
    public void setsTheDefaultDeletesAndPicks() {
        // Setting a default moves the check from the first address to the second and sends that
        // address's id.
        click("李四", R.id.btn_set_default);
        waitFor(() -> isDefault("李四"));
        assertFalse(isDefault("张三"));
        assertEquals("2", server.last("setDefaultAddress").fields.get("address_id"));

        click("李四", R.id.btn_delete);
        // The row disappears after the delete, and the id sent is the id of the deleted address.
        waitFor(() -> position("李四") < 0);
        assertEquals("2", server.last("deleteAddress").fields.get("address_id"));

        List<Object> picked = new ArrayList<>();
        // Subscribes to the bus tag the list posts on when a row is tapped; the event's obj
        // carries the chosen model.
        RxBus.get().register("seletor_user_address", event -> picked.add(event.obj));
        Rows.row(list.activityNewShippingAddressRx, position("张三")).performClick();
        waitFor(() -> !picked.isEmpty());
        assertEquals("张三", ((UserAddressModel) picked.get(0)).getConsignee());
        // Picking hands the address back to the caller, so the list closes itself.
        assertTrue(list.isFinishing());
    }
}
