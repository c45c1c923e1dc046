/*
 * Tests the free-deposit screen's credit figures and the paths that change them: passing the
 * real-name check through its own screen, uploading both sides of an ID card from the raise-limit
 * menu, and checking that another user's line stays untouched. Each screen is built from the
 * intent the previous one started, so extras travel as in the app, and resuming the deposit screen
 * makes it load its figures again.
 */
package com.lanlatix.app.activity.applyfreedeposit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.alipayattestation.AlipayAttestationActivity;
import com.lanlatix.app.activity.increaseamount.IncreaseAmountActivity;
import com.lanlatix.app.activity.uploadidcard.UploadCardPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ApplyFreeDepositActivityTest extends AppTestCase {

    /** Opened as the home banner "route:myline" opens it, for the phone logged in. */
    private ActivityController<ApplyFreeDepositActivity> open(String mobile) {
        // Logs in before building, so the screen loads the credit line of this phone's user.
        logIn(mobile);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyFreeDepositActivity.startActivity(host, ApplyFreeDepositActivity.class);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ApplyFreeDepositActivity.class, intent).setup();
    }

    @Test
    public void theRealNameCheckAndAnIdCardChangeTheLineOfThatUserOnly() throws IOException {
        ActivityController<ApplyFreeDepositActivity> controller = open("13800138105");
        ApplyFreeDepositActivity deposit = controller.get();
        // A total of 0.00 shows the first credit-line answer has been drawn.
        waitFor(() -> "0.00".equals(deposit.activityApplyfreedepositTvTotalCredit.getText().toString()));

        deposit.activityApplyfreedepositLayoutBaseCertification.performClick();
        ActivityController<AlipayAttestationActivity> check = Robolectric.buildActivity(AlipayAttestationActivity.class,
                shadowOf(deposit).getNextStartedActivity()).setup();
        ((EditText) check.get().findViewById(R.id.activity_alipay_attestation_edt_name)).setText("张三");
        ((EditText) check.get().findViewById(R.id.activity_alipay_attestation_edt_cartnumber)).setText("11010519491231002X");
        check.get().findViewById(R.id.activity_alipay_attestation_tv_next).performClick();
        waitFor(() -> shadowOf(check.get()).peekNextStartedActivity() != null);
        // Returning as from the payment app makes the check screen query the result and finish.
        check.pause().stop().restart().start().resume();
        waitFor(check.get()::isFinishing);

        // Pausing and resuming the deposit screen makes it ask for the credit line again, now with
        // the base 2000 granted.
        controller.pause().resume();
        waitFor(() -> "2000.00".equals(deposit.activityApplyfreedepositTvTotalCredit.getText().toString()));
        assertEquals("+2000元", deposit.activityApplyfreedepositTvBaseCredit.getText().toString());
        assertEquals("2000.00", deposit.activityApplyfreedepositTvSurplus.getText().toString());
        // An empty ID card status: no card uploaded yet.
        assertEquals("", menu(deposit).getText().toString());

        // The ID card row of the raise-limit menu leads to its upload screen.
        deposit.activityApplyfreedepositLayoutEdutishen.performClick();
        IncreaseAmountActivity menu = Robolectric.buildActivity(IncreaseAmountActivity.class,
                shadowOf(deposit).getNextStartedActivity()).setup().get();
        menu.findViewById(R.id.activity_increase_amount_layout_idcard).performClick();
        // Granted before the upload screen is built; pick below writes its pictures to that
        // screen's external cache dir.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity upload = Robolectric.buildActivity(UploadCardPhotoActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        pick(upload, R.id.btn_front, "front");
        pick(upload, R.id.btn_background, "back");
        upload.findViewById(R.id.btn_submit).performClick();
        // The upload screen finishes once the submit has gone through.
        waitFor(upload::isFinishing);

        controller.pause().resume();
        // A fresh menu, opened after the deposit screen reloads, shows the card as under review.
        waitFor(() -> "审核中".equals(menu(deposit).getText().toString()));

        // A second phone logs in and opens its own deposit screen; the first user's check and card
        // must not show there.
        ApplyFreeDepositActivity other = open("13800138106").get();
        waitFor(() -> "0.00".equals(other.activityApplyfreedepositTvTotalCredit.getText().toString()));
        assertEquals("", other.activityApplyfreedepositTvBaseCredit.getText().toString());
    }

    /** The ID card status the raise-limit menu shows, opened from the deposit screen now. */
    private static TextView menu(ApplyFreeDepositActivity deposit) {
        // Opens a new menu on each call, so the text reflects the status at that moment.
        deposit.activityApplyfreedepositLayoutEdutishen.performClick();
        IncreaseAmountActivity menu = Robolectric.buildActivity(IncreaseAmountActivity.class,
                shadowOf(deposit).getNextStartedActivity()).setup().get();
        return menu.findViewById(R.id.activity_increase_amount_tv_idcard_credit);
    }

    /** Picks from the gallery a picture holding the text. */
    private static void pick(Activity screen, int addButton, String content) throws IOException {
        screen.findViewById(addButton).performClick();
        // The add button opens a bottom dialog whose photo button starts the gallery for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_option_btn_photo).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getExternalCacheDir(), content + ".jpg");
        // The given word is the file's only content, so the two sides differ.
        Files.write(picture.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Answers the gallery request with the file's uri, as a picked image comes back.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void withoutALineLeadsToTheRealNameCheck() {
        ApplyFreeDepositActivity deposit = open("13800138106").get();
        waitFor(() -> "0.00".equals(deposit.activityApplyfreedepositTvTotalCredit.getText().toString()));
        // The credit-line request carried the logged-in user's id.
        assertEquals(AccountHelper.getUserId(), server.last("myCreditLine").fields.get("user_id"));
        assertEquals("", deposit.activityApplyfreedepositTvBaseCredit.getText().toString());
        // The white title stands on the coloured ground the screen's top continues.
        int ground = deposit.getResources().getColor(R.color.free_deposit_ground);
        assertEquals(ground, ((ColorDrawable) deposit.findViewById(R.id.title_bar).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) deposit.findViewById(R.id.title_tv_middle)).getCurrentTextColor());
        // The panel holding the total uses the same ground colour as the title bar.
        assertEquals(ground, ((ColorDrawable) ((View) deposit.activityApplyfreedepositTvTotalCredit.getParent()).getBackground()).getColor());

        deposit.activityApplyfreedepositLayoutEdutishen.performClick();
        // Without the base check, the raise-limit row only shows a toast and opens nothing.
        assertEquals("请先完成基础认证", toast());
        deposit.activityApplyfreedepositLayoutBaseCertification.performClick();
        assertEquals(AlipayAttestationActivity.class.getName(),
                shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
    }

    /** The latest toast, once the main looper has shown what was posted. */
    private static String toast() {
        // Toasts posted from callbacks appear only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
