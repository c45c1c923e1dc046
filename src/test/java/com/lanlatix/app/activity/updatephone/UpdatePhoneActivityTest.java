/*
 * Walks the two-step phone change. The update-phone screen confirms the old number with a code
 * sent to it, then starts the settings-phone screen, where the new number and its own code are
 * entered. Each screen is built from the intent the one before it recorded, so the test follows
 * the app's own navigation. The flow must end with the account logged out, one reset request
 * carrying both numbers, and both step screens finished while settings remains.
 */
package com.lanlatix.app.activity.updatephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.setting.SettingActivity;
import com.lanlatix.app.activity.settingphone.SettingPhoneActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest extends AppTestCase {

    @Test
    public void verifiesTheOldPhoneThenSetsTheNewOne() {
        logIn("13800138102");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.activity_setting_text_phone).performClick();
        UpdatePhoneActivity step1 = Robolectric.buildActivity(UpdatePhoneActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // The current number fills in after the screen loads, so the test waits for any text
        // before reading it.
        waitFor(() -> step1.activityUpdatePhoneTvPhone.getText().length() > 0);
        // The label puts a prefix before the number, and stripping it leaves the bare phone; the
        // prefix followed by 13800138102 gives 13800138102.
        String oldMobile = step1.activityUpdatePhoneTvPhone.getText().toString().replace("当前绑定手机号：", "");
        assertEquals("13800138102", oldMobile);

        // Confirming before a code is typed must only produce the missing-code toast.
        step1.activityUpdatePhoneBtnVerifyConfirm.performClick();
        waitFor(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));
        step1.activityUpdatePhoneBtnVerifyCode.performClick();
        // smsCode stays null until the server has sent a code to that number, so this wait marks
        // the send as done.
        waitFor(() -> server.smsCode(oldMobile) != null);
        step1.activityUpdatePhoneEdtVerifyCodel.setText(server.smsCode(oldMobile));
        step1.activityUpdatePhoneBtnVerifyConfirm.performClick();
        // peek leaves the started intent in place, so getNextStartedActivity below can still take
        // it.
        waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);
        SettingPhoneActivity step2 = Robolectric.buildActivity(SettingPhoneActivity.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();

        String newMobile = "13911112222";
        // Asking for a code while the phone field is empty is refused with a toast before the
        // number is typed.
        step2.findViewById(R.id.activity_setting_phone_btn_get_verify_code).performClick();
        waitFor(() -> "请输入新手机号码！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) step2.findViewById(R.id.activity_setting_phone_edt_phone)).setText(newMobile);
        step2.findViewById(R.id.activity_setting_phone_btn_get_verify_code).performClick();
        waitFor(() -> server.smsCode(newMobile) != null);
        ((EditText) step2.findViewById(R.id.activity_setting_phone_edt_code)).setText(server.smsCode(newMobile));
        step2.findViewById(R.id.activity_setting_phone_btn_confirm).performClick();
        // The test treats the logout as the sign that the reset request was answered, and only
        // then reads that request.
        waitFor(() -> !AccountHelper.isLogin());
        StandInServer.Request sent = server.last("resetMobilePhone");
        assertEquals(newMobile, sent.fields.get("newMobile"));
        assertEquals(oldMobile, sent.fields.get("oldMobile"));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both step screens close after success. Settings, which started the first of them, stays
        // open.
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());
        assertFalse(setting.isFinishing());
    }
}
