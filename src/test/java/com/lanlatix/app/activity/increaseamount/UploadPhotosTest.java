/*
 * Robolectric tests of the three photo upload screens, each reached by clicking a row of
 * IncreaseAmountActivity as a logged-in user. openFromMenu checks which screen a row starts and
 * grants storage permission before building that screen. pick drives the bottom sheet's gallery
 * option and returns a small file whose bytes are a known text. submit checks the upload count,
 * and checks that each photo key in the improve request points to an upload with exactly those
 * bytes. All the helpers read the shared server request log, so counts are compared before and
 * after an action.
 */
package com.lanlatix.app.activity.increaseamount;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.uploaddegreecard.UploadDegreeCardActivity;
import com.lanlatix.app.activity.uploaddrivelicense.UploadDriveLicenseActivity;
import com.lanlatix.app.activity.uploadidcard.UploadCardPhotoActivity;
import com.lanlatix.app.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The upload screens, opened from the raise-limit menu's rows. */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotosTest extends AppTestCase {

    @Before
    public void logIn() {
        // Every test runs with the same phone, and submit compares the request's user_id with
        // AccountHelper's.
        logIn("13800138108");
    }

    private <T extends Activity> T openFromMenu(int row, Class<T> screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IncreaseAmountActivity.startActivity(host, IncreaseAmountActivity.class, 0, 3, 0, 0);
        IncreaseAmountActivity menu = Robolectric.buildActivity(IncreaseAmountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // row is a view id on the menu, not a list position.
        menu.findViewById(row).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Fails at once if a row opens a different screen than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Write permission is granted before the screen is created, so the screen has it from its
        // first lifecycle call.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the add button, chooses the gallery and gives back a picture holding the text. */
    private void pick(Activity screen, int addButton, int image, String content) throws IOException {
        // The add button opens a bottom sheet; its photo option must close the sheet and start an
        // ACTION_PICK intent for a result.
        screen.findViewById(addButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dialog_bottom_option_btn_photo).performClick();
        assertFalse(sheet.isShowing());
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The file holds only the UTF-8 bytes of content, not real image data, so submit can match
        // uploads byte for byte.
        File picture = new File(screen.getExternalCacheDir(), content + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        // Delivers the gallery result back as a file Uri; after that the preview must be visible
        // and the add button hidden.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, screen.findViewById(image).getVisibility());
        assertEquals(View.GONE, screen.findViewById(addButton).getVisibility());
    }

    /** Submits and returns the improve request, checking each photo key holds what was picked. */
    private Map<String, String> submit(Activity screen, String... keysAndContents) {
        // Counted before the click, the pc_upload total must grow by one per key and content pair,
        // e.g. four strings are two pairs, so two uploads.
        int uploads = count("pc_upload");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(uploads + keysAndContents.length / 2, count("pc_upload"));
        // Fields of the last improve request, which the test returns so callers can check
        // improve_type.
        Map<String, String> improve = server.last("improve").fields;
        assertEquals(AccountHelper.getUserId(), improve.get("user_id"));
        // Arguments alternate key, then content; each key's value in the improve request is looked
        // up as a server upload and compared with the picked bytes.
        for (int i = 0; i < keysAndContents.length; i += 2) {
            assertArrayEquals(keysAndContents[i + 1].getBytes(StandardCharsets.UTF_8),
                    server.upload(improve.get(keysAndContents[i])));
        }
        return improve;
    }

    /**
     * Counts logged requests whose path equals the given one; an empty log gives 0.
     */
    private int count(String path) {
        int n = 0;
        for (StandInServer.Request request : server.requests()) {
            n += request.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void uploadsBothSidesOfTheIdCard() throws IOException {
        Activity screen = openFromMenu(R.id.activity_increase_amount_layout_idcard, UploadCardPhotoActivity.class);
        pick(screen, R.id.btn_front, R.id.image_front, "id-front");
        // With only the front picked, submit must show the back-side prompt and send nothing,
        // which the unchanged log size confirms.
        int sent = server.requests().size();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传身份证背面照", toast());
        assertEquals(sent, server.requests().size());

        pick(screen, R.id.btn_background, R.id.image_background, "id-back");
        Map<String, String> improve = submit(screen, "idPhoto_F", "id-front", "idPhoto_B", "id-back");
        // improve_type is 0 for the ID card, 2 for the driving licence and 1 for the degree card
        // in the tests below.
        assertEquals("0", improve.get("improve_type"));
    }

    @Test
    public void uploadsTheDrivingLicence() throws IOException {
        Activity screen = openFromMenu(R.id.activity_increase_amount_layout_driving_licence, UploadDriveLicenseActivity.class);
        pick(screen, R.id.btn_front, R.id.image_front, "licence-main");
        // The licence screen uses a second pair of button and image ids for its other photo.
        pick(screen, R.id.btn_front_F, R.id.image_front_F, "licence-second");
        Map<String, String> improve = submit(screen, "dlPhoto", "licence-main", "dlPhoto_F", "licence-second");
        assertEquals("2", improve.get("improve_type"));
    }

    @Test
    public void uploadsTheDegreeCard() throws IOException {
        Activity screen = openFromMenu(R.id.activity_increase_amount_layout_degree_certificate, UploadDegreeCardActivity.class);
        // Submitting before any pick must only show the prompt.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传学位证图片！", toast());
        pick(screen, R.id.btn_front, R.id.image_front, "degree");
        Map<String, String> improve = submit(screen, "dgPhoto", "degree");
        assertEquals("1", improve.get("improve_type"));
    }

    /** The latest toast, once the main looper has shown what was posted. */
    private static String toast() {
        // Idling the main looper runs whatever was posted to it, so a toast shown from a posted
        // task is already the latest one here.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
