/*
 * Robolectric tests of the login screen, reached the way the app reaches it. With no account,
 * AccountHelper.shouldLogin on a host returns true and starts LoginActivity, and openLogin replays
 * that intent. The tests cover SMS code login, a wrong code followed by the right one, password
 * login and opening the user agreement. Each login is checked through the fields of the last
 * publicUserLogin request and the account state AccountHelper reports afterwards.
 */
package com.lanlatix.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.webkit.WebView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.useragreement.UserAgreementActivity;
import com.lanlatix.app.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestCase {

    private LoginActivity openLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Must return true here; this call is what starts the login screen whose intent is read on
        // the next line.
        assertTrue(AccountHelper.shouldLogin(host));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void logsInWithSmsCode() {
        LoginActivity login = openLogin();
        int sent = server.requests().size();
        // Asking for a code with no phone only shows a prompt and sends nothing, as the unchanged
        // request count shows.
        login.activityNewLoginTvCode.performClick();
        waitFor(() -> "请输入手机号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, server.requests().size());

        login.activityNewLoginEdtPhone.setText("13800138000");
        login.activityNewLoginTvCode.performClick();
        // The code button turns into a 60s countdown right after the click, before any wait.
        assertEquals("60s", login.activityNewLoginTvCode.getText().toString());
        waitFor(() -> "已发送短信验证码到您的手机".equals(ShadowToast.getTextOfLatestToast()));

        // The code comes from the server for this phone, so the test needs no fixed value.
        login.activityNewLoginEdtPassword.setText(server.smsCode("13800138000"));
        login.activityNewLoginBtn.performClick();
        waitFor(login::isFinishing);
        StandInServer.Request request = server.last("publicUserLogin");
        // type 1 is sent for code login and 2 for password login below; client_device must be 3.
        assertEquals("1", request.fields.get("type"));
        assertEquals("3", request.fields.get("client_device"));
        assertTrue(AccountHelper.isLogin());
        // Token length must be 16 within a delta of 4, i.e. from 12 to 20 characters.
        assertEquals(16, AccountHelper.getToken().length(), 4);
        assertEquals("1024", AccountHelper.getUserId());
        assertEquals("13800138000", AccountHelper.getPhone());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Once logged in, shouldLogin returns false, even on the login activity itself.
        assertFalse(AccountHelper.shouldLogin(login));
    }

    @Test
    public void showsTheServersMessageOnAWrongCodeAndTheCodeStillWorks() {
        LoginActivity login = openLogin();
        login.activityNewLoginEdtPhone.setText("13800138001");
        login.activityNewLoginTvCode.performClick();
        waitFor(() -> server.smsCode("13800138001") != null);
        String code = server.smsCode("13800138001");
        // Chooses a code that cannot match the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        login.activityNewLoginEdtPassword.setText(code.equals("000000") ? "111111" : "000000");
        login.activityNewLoginBtn.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the user logged out and the screen open, and the same issued code
        // then still succeeds.
        assertFalse(AccountHelper.isLogin());
        assertFalse(login.isFinishing());

        login.activityNewLoginEdtPassword.setText(code);
        login.activityNewLoginBtn.performClick();
        waitFor(login::isFinishing);
        assertEquals("13800138001", AccountHelper.getPhone());
    }

    @Test
    public void logsInWithPassword() {
        // Logs in and out first; after that, password 123456 is expected to work for this phone.
        logIn("13800138002");
        AccountHelper.logout();
        LoginActivity login = openLogin();
        // Switching to password mode makes the field a password input and relabels it.
        login.activityNewLoginBtnPassword.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                login.activityNewLoginEdtPassword.getInputType());
        assertEquals("密码", login.activityNewLoginTvTag.getText().toString());

        login.activityNewLoginEdtPhone.setText("13800138002");
        login.activityNewLoginEdtPassword.setText("123456");
        login.activityNewLoginBtn.performClick();
        waitFor(login::isFinishing);
        StandInServer.Request request = server.last("publicUserLogin");
        assertEquals("2", request.fields.get("type"));
        assertEquals("123456", request.fields.get("password"));
        // The password request must carry no code field.
        assertNull(request.fields.get("code"));
        assertTrue(AccountHelper.isLogin());
    }

    @Test
    public void opensTheUserAgreement() {
        LoginActivity login = openLogin();
        // The agreement link starts UserAgreementActivity, whose WebView receives the document's
        // HTML through loadDataWithBaseURL.
        login.activityNewLoginTvUserAgreement.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        WebView web = agreement.findViewById(R.id.activity_user_agreement_web);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户协议"));
        // The doc_key user_agreement tells this document apart from rental_agreement, which the
        // rent document screen requests.
        assertEquals("user_agreement", server.last("v2/document").fields.get("doc_key"));

        // The title bar's left button finishes the screen.
        agreement.findViewById(R.id.title_rel_left).performClick();
        assertTrue(agreement.isFinishing());
    }
}
