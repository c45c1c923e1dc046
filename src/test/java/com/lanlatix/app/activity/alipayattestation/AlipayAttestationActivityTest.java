/*
 * Drives the real-name check screen end to end against the test server: form checks that stay
 * local, the identity call whose answer opens the payment app by link, and the result query that
 * runs only when the screen comes back to the front. The requests the server records show what was
 * sent and for which user.
 */
package com.lanlatix.app.activity.alipayattestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlipayAttestationActivityTest extends AppTestCase {

    @Test
    public void checksTheFormOpensThePaymentAppAndReadsTheResult() {
        // Logging in first stores the user id that the result query is checked against at the end.
        logIn("13800138107");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlipayAttestationActivity.startActivity(host, AlipayAttestationActivity.class);
        // Built from the intent startActivity produced, so the screen gets whatever extras that
        // helper adds.
        ActivityController<AlipayAttestationActivity> controller =
                Robolectric.buildActivity(AlipayAttestationActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        AlipayAttestationActivity check = controller.get();
        // Baseline for proving that rejected forms send nothing.
        int sent = server.requests().size();

        check.activityAlipayAttestationTvNext.performClick();
        assertEquals("请输入身份证姓名！", toast());
        check.activityAlipayAttestationEdtName.setText("张三");
        check.activityAlipayAttestationTvNext.performClick();
        assertEquals("请输入身份证号码", toast());
        // A wrong check digit, then a day that does not exist.
        for (String number : new String[]{"110105194912310021", "110105194902301234"}) {
            ShadowToast.reset();
            check.activityAlipayAttestationEdtCartnumber.setText(number);
            check.activityAlipayAttestationTvNext.performClick();
            assertEquals("请输入正确的身份证号码", toast());
        }
        // None of the rejected entries reached the server.
        assertEquals(sent, server.requests().size());

        check.activityAlipayAttestationEdtCartnumber.setText("11010519491231002X");
        check.activityAlipayAttestationTvNext.performClick();
        // The link is started only after the server answers the identity call, which arrives on
        // the main looper.
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        StandInServer.Request request = server.last("initIdentityService");
        assertEquals("张三", request.fields.get("cert_name"));
        assertEquals("11010519491231002X", request.fields.get("cert_id"));
        Intent link = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("alipays", link.getData().getScheme());
        // The certify page travels as the url query parameter of the alipays link.
        assertEquals("https://certify.example/identity?biz_no=ZM20261213000001",
                Uri.parse(link.getData().toString()).getQueryParameter("url"));

        StandInServer.Request before = server.last("getIdentityResult");
        shadowOf(Looper.getMainLooper()).idle();
        // Idling alone sends no new result query: the same recorded request is still the latest.
        assertSame(before, server.last("getIdentityResult"));
        // Leaving and coming back, as after the payment app, makes the screen query the result and
        // then finish.
        controller.pause().stop().restart().start().resume();
        waitFor(check::isFinishing);
        assertEquals(AccountHelper.getUserId(), server.last("getIdentityResult").fields.get("user_id"));
    }

    /** The latest toast, once the main looper has shown what was posted. */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
