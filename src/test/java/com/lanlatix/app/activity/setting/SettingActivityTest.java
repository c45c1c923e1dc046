/*
 * Drives the settings screen end to end under Robolectric with a logged-in account. The first test
 * seeds a file in the app cache and a push alias, then checks that the cache size is shown and is
 * cleared behind a confirm dialog. It also checks that logout waits for the same dialog before it
 * clears the login and the alias and closes the screen. The second test follows the privacy and
 * about entries into the screens they start and checks the content each one loads.
 */
package com.lanlatix.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.about.AboutActivity;
import com.lanlatix.app.activity.useragreement.UserAgreementActivity;
import com.lanlatix.app.base.BaseActivity;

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

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestCase {

    /**
     * Runs before each test, so both tests see a logged-in account; the logout check in the first
     * test depends on it.
     */
    @Before
    public void logIn() {
        logIn("13800138000");
    }

    /**
     * Starts the screen the way the app does, through BaseActivity.startActivity from a throwaway
     * host. It then builds the screen from the intent that call produced, so any extras the helper
     * adds are present.
     */
    private SettingActivity openSetting() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, SettingActivity.class);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * Taps the confirm button of whichever dialog opened last; both the clean and the logout flows
     * ask before acting.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_tv_sure).performClick();
    }

    @Test
    public void showsAndClearsTheCacheThenLogsOut() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The file sits in a subdirectory, so the shown size must include nested files. Writing
        // 2048 bytes makes the label predictable: 2048 / 1024 gives 2.00KB.
        File cached = new File(host.getCacheDir(), "pages/one.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // Gives the account a push alias so the logout check below can see it cleared.
        JPushInterface.setAlias(host, 0, "1024");

        SettingActivity setting = openSetting();
        assertEquals("2.00KB", setting.activitySettingTextCleanCache.getText().toString());
        setting.activitySettingLayoutClean.performClick();
        confirmDialog();
        assertEquals("0B", setting.activitySettingTextCleanCache.getText().toString());
        // The label is asserted at once, but the test waits for the toast. After that the seeded
        // file must be gone from disk, not just left out of the count.
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());

        setting.activitySettingTextLogout.performClick();
        // The click alone only opens the dialog; the account stays logged in until the dialog is
        // confirmed.
        assertTrue(AccountHelper.isLogin());
        confirmDialog();
        assertFalse(AccountHelper.isLogin());
        assertNull(JPushInterface.getAlias());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void showsThePrivacyTextAndAbout() {
        SettingActivity setting = openSetting();
        setting.activitySettingTextUserPrivacy.performClick();
        UserAgreementActivity privacy = Robolectric.buildActivity(UserAgreementActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        WebView web = privacy.findViewById(R.id.activity_user_agreement_web);
        // The agreement page loads its HTML after start, so the test waits for a
        // loadDataWithBaseURL call before reading the data.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私声明"));

        setting.activitySettingTextAbout.performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        TextView mobile = about.findViewById(R.id.activity_about_tv_mobile);
        // The phone text starts empty and is filled later, so the test waits for any text before
        // comparing it.
        waitFor(() -> mobile.getText().length() > 0);
        assertEquals("客服电话：400-820-8820", mobile.getText().toString());
    }
}
