/*
 * Changes the account password from the settings screen and checks what follows. The main screen
 * is opened first, so the test can later show that the change closes the password and settings
 * screens but leaves the main screen open. The form's validation toasts are walked in order, for
 * the phone, then the password, then the code. A code the server recorded for the phone is then
 * entered, after which the account is logged out and the request carries the new password in both
 * fields. A fresh login then refuses the old password and accepts the new one.
 */
package com.lanlatix.app.activity.updatepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.login.LoginActivity;
import com.lanlatix.app.activity.main.MainActivity;
import com.lanlatix.app.activity.main.MainScreen;
import com.lanlatix.app.activity.setting.SettingActivity;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest extends AppTestCase {

    @Test
    public void changesThePasswordWithACodeThenLogsOut() {
        logIn("13800138103");
        // Opened only so that its state can be checked after the logout.
        MainActivity main = MainScreen.open();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // This settings entry opens the password screen.
        setting.findViewById(R.id.activity_setting_text_play).performClick();
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        // Each empty field is reported one at a time, so filling the fields in this order brings
        // up the next toast.
        screen.activityUpdatePasswordBtnConfirm.performClick();
        waitFor(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        screen.activityUpdatePasswordEdtPhone.setText("13800138103");
        screen.activityUpdatePasswordBtnConfirm.performClick();
        waitFor(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        screen.activityUpdatePasswordEdtPassword.setText("654321");
        screen.activityUpdatePasswordEdtAffirmPassword.setText("654321");
        screen.activityUpdatePasswordBtnConfirm.performClick();
        waitFor(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));

        screen.activityUpdatePasswordBtnVerifyCode.performClick();
        waitFor(() -> "已发送短信验证码到您的手机".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the server for that phone, so the form submits whatever code
        // was issued.
        screen.activityUpdatePasswordEdtCode.setText(server.smsCode("13800138103"));
        screen.activityUpdatePasswordBtnConfirm.performClick();
        // Success shows up as the account being logged out, which the test waits for.
        waitFor(() -> !AccountHelper.isLogin());
        StandInServer.Request sent = server.last("pc_forgetPassword");
        assertEquals("654321", sent.fields.get("password"));
        assertEquals("654321", sent.fields.get("affirm_password"));
        assertTrue(screen.isFinishing());
        assertTrue(setting.isFinishing());
        assertFalse(main.isFinishing());

        // The new password logs in; the old one no longer does.
        AccountHelper.shouldLogin(host);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText password = login.findViewById(R.id.activity_new_login_edt_password);
        // Switches the login screen to password mode before the credentials are entered.
        login.findViewById(R.id.activity_new_login_btn_password).performClick();
        ((EditText) login.findViewById(R.id.activity_new_login_edt_phone)).setText("13800138103");
        password.setText("123456");
        login.findViewById(R.id.activity_new_login_btn).performClick();
        // 123456 is refused, so the old password no longer works.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("654321");
        login.findViewById(R.id.activity_new_login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals("13800138103", AccountHelper.getPhone());
    }
}
