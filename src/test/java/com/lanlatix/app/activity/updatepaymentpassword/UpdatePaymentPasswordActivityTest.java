/*
 * Drives the payment-password screen from the settings row through to a saved password. The screen
 * is built from the intent that the row click recorded. Confirm is pressed three times, so each
 * check shows in order: first with nothing entered, then with the passwords but no code, then with
 * the code the server sent to the account's phone. Success is judged by the screen finishing, the
 * account flag, the request sent and a later fresh login.
 */
package com.lanlatix.app.activity.updatepaymentpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.setting.SettingActivity;
import com.lanlatix.app.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePaymentPasswordActivityTest extends AppTestCase {

    @Test
    public void setsThePaymentPasswordWithTheCodeSentToTheAccountsPhone() {
        logIn("13800138104");
        // A plain Activity only gives BaseActivity.startActivity a context. The settings screen is
        // then built from the intent it recorded, so it starts the way the app starts it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The row click only records an intent; the next line turns that intent into the running
        // password screen.
        setting.findViewById(R.id.activity_setting_text_play_passwrod).performClick();
        UpdatePaymentPasswordActivity screen = Robolectric.buildActivity(UpdatePaymentPasswordActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // The phone label must show the logged-in number before anything is entered.
        assertEquals("13800138104", screen.activityUpdatePaymentPasswordTvPhone.getText().toString());

        screen.activityUpdatePaymentPasswordBtnConfirm.performClick();
        // waitFor polls instead of asserting at once, because the toast may be shown after the
        // click returns.
        waitFor(() -> "请输入支付密码".equals(ShadowToast.getTextOfLatestToast()));
        screen.activityUpdatePaymentPasswordEdtOne.setText("112233");
        screen.activityUpdatePaymentPasswordEdtTwo.setText("112233");
        // Both passwords match here, so the only thing still missing is the verification code.
        screen.activityUpdatePaymentPasswordBtnConfirm.performClick();
        waitFor(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));

        screen.activityUpdatePaymentPasswordBtnCode.performClick();
        waitFor(() -> "已发送短信验证码到您的手机".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the code it sent for each phone number. It exists only because the send
        // step above was answered.
        screen.activityUpdatePaymentPasswordEdtCode.setText(server.smsCode("13800138104"));
        screen.activityUpdatePaymentPasswordBtnConfirm.performClick();
        // Finishing the screen is the sign that the update request was answered with success.
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AccountHelper.getIsPayPwd());
        assertEquals("112233", server.last("pc_getUpdatePayPwd").fields.get("pay_password"));
        // Only the password screen closes. The settings screen beneath it stays open.
        assertFalse(setting.isFinishing());
        // The next login tells the app a payment password is set.
        AccountHelper.setIsPayPwd("0");
        // The flag is reset before this login, so a "1" afterwards can only come from the login's
        // own answer.
        logIn("13800138104");
        assertEquals("1", AccountHelper.getIsPayPwd());
    }
}
