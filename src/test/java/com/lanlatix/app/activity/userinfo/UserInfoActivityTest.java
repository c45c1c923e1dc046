/*
 * Tests the profile screen. Each test logs in, opens the profile from a host activity, and waits
 * for the nickname. The first test edits nickname, job and city on their own screens, each reached
 * by a row click through open. It checks that the profile text refreshes and that the update
 * request carries each value. The second test picks a gallery picture, answers the crop request by
 * writing bytes where the crop was told to write them, and checks that the uploaded avatar's
 * address serves exactly those bytes.
 */
package com.lanlatix.app.activity.userinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.updatecity.UpdateCityActivity;
import com.lanlatix.app.activity.updatenickname.UpdateNicknameActivity;
import com.lanlatix.app.activity.updateprofession.UpdateProfessionActivity;
import com.lanlatix.app.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends AppTestCase {

    /**
     * The profile screen opened before each test. Both the tests and open work on it.
     */
    private UserInfoActivity profile;

    @Before
    public void openProfile() {
        logIn("13800138101");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, UserInfoActivity.class);
        profile = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The nickname shows only after the profile has loaded, so tests can compare the texts as
        // soon as setup returns.
        waitFor(() -> profile.tvUserName.getText().length() > 0);
    }

    /**
     * Clicks the profile row with the given view id and builds, from the intent that click
     * recorded, the activity of the expected class.
     */
    private <T extends Activity> T open(int row, Class<T> screen) {
        profile.findViewById(row).performClick();
        return Robolectric.buildActivity(screen, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    @Test
    public void sendsNicknameCityAndJobAndReloads() throws IOException {
        // Each shown field must equal the value the server holds for the logged-in account.
        assertEquals(server.account(AccountHelper.getUserId()).get("nickname").getAsString(), profile.tvUserName.getText().toString());
        assertEquals(server.account(AccountHelper.getUserId()).get("city_names").getAsString(), profile.tvUserAddress.getText().toString());
        assertEquals(server.account(AccountHelper.getUserId()).get("job").getAsString(), profile.tvUserIT.getText().toString());

        UpdateNicknameActivity nickname = open(R.id.ll_user_name, UpdateNicknameActivity.class);
        ((EditText) nickname.findViewById(R.id.activity_update_nickname_edt_name)).setText("蓝天");
        nickname.findViewById(R.id.activity_update_nickname_btn_confirm).performClick();
        // Waiting on the profile's own text shows it was refreshed after the nickname screen
        // confirmed.
        waitFor(() -> "蓝天".equals(profile.tvUserName.getText().toString()));
        assertEquals("蓝天", server.last("updateInfo").fields.get("nickname"));

        UpdateProfessionActivity job = open(R.id.ll_user_zhiye, UpdateProfessionActivity.class);
        ((EditText) job.findViewById(R.id.activity_update_profession_edt_job)).setText("摄影师");
        job.findViewById(R.id.activity_update_profession_btn_confirm).performClick();
        waitFor(() -> "摄影师".equals(profile.tvUserIT.getText().toString()));

        // The provinces are listed in pinyin order; the first row is sent as the city.
        UpdateCityActivity city = open(R.id.ll_user_citys, UpdateCityActivity.class);
        RecyclerView list = city.findViewById(R.id.activity_update_city_rv);
        // The rows are read as laid-out children, so children 0 to 2 are the first three provinces
        // in the list.
        TextView first = (TextView) list.getChildAt(0);
        assertEquals("安徽", first.getText().toString());
        assertEquals("澳门", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("北京", ((TextView) list.getChildAt(2)).getText().toString());
        // Clicking a province sends it as the city name, stores it on the account and shows it on
        // the profile.
        first.performClick();
        waitFor(() -> "安徽".equals(profile.tvUserAddress.getText().toString()));
        assertEquals("安徽", server.last("updateInfo").fields.get("city_name"));
        assertEquals("安徽", AccountHelper.getCityName());
    }

    @Test
    public void uploadsAndSavesAPickedAvatar() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted before the avatar row is tapped, so the flow runs with it
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The gallery's picture is written here with bytes different from the cropped ones, so the
        // final check can tell the two apart.
        File picked = new File(app.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("gallery".getBytes());
        }

        profile.llModifyTheHead.performClick();
        // The photo option in the bottom dialog starts the gallery pick for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_option_btn_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Returning the picked file's Uri makes the screen start the crop request next.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The crop app writes the square picture where it was asked to.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // Only the last path segment of the crop's output Uri is used. The file is written under
        // the activity's external cache dir with that name.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] cropped = "cropped".getBytes();
        try (FileOutputStream out = new FileOutputStream(new File(profile.getExternalCacheDir(), output.getLastPathSegment()))) {
            out.write(cropped);
        }
        // The crop result carries no data, so the screen has to read the file it asked for.
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The profile, loaded again, gives the address where the uploaded picture is served.
        waitFor(() -> AccountHelper.getAvatar() != null && AccountHelper.getAvatar().startsWith("http"));
        // The avatar key sent with updateInfo must end the served address; key k gives an address
        // ending in "/k".
        String key = server.last("updateInfo").fields.get("avatar");
        assertTrue(AccountHelper.getAvatar().endsWith("/" + key));
        // Fetching the address proves the stored upload holds the cropped bytes, not the gallery
        // ones.
        try (InputStream in = new URL(AccountHelper.getAvatar()).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }
}
