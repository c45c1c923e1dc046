/*
 * Checks the customer service screen: the question list it loads from the server, and the phone
 * button, which asks in a message dialog and then starts the dialer with the number the server
 * gave.
 */
package com.lanlatix.app.activity.customerservices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerServicesActivityTest extends AppTestCase {

    @Test
    public void listsTheQuestionsAndOffersTheServicePhone() {
        logIn("13800138000");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, CustomerServicesActivity.class);
        CustomerServicesActivity screen = Robolectric.buildActivity(CustomerServicesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The header row, then one row per question.
        waitFor(() -> screen.activityNewCustormerServicesRv.getChildCount() == 4);
        // Child 0 is the header row, so child 1 is the first question.
        TextView title = screen.activityNewCustormerServicesRv.getChildAt(1).findViewById(R.id.item_customer_services_tv_title);
        assertEquals("押金如何退还？", title.getText().toString());

        // The button does nothing until aboutUs has answered (a loading dialog may show first).
        waitFor(() -> {
            // Clicked again on every poll, since clicks before the answer do nothing; stops once a
            // dialog with a message view shows rather than a loading one.
            screen.activityNewCustormerServicesBtnPhone.performClick();
            return ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_tv_message) != null;
        });
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_tv_message);
        assertEquals("拨打电话：400-820-8820", message.getText().toString());
        // Confirming starts a dial intent, not a direct call.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_tv_sure).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel uri keeps the number exactly as the dialog shows it.
        assertEquals("tel:400-820-8820", dial.getDataString());
    }
}
