package com.lanlatix.app.activity.updatepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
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
        AccountHelper.login("9c1f4e2a7b6d", "1024", "1", "", "小蓝", "13800138000", "0");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.activity_setting_text_play).performClick();
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        screen.activityUpdatePasswordBtnConfirm.performClick();
        waitFor(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        screen.activityUpdatePasswordEdtPhone.setText("13800138000");
        screen.activityUpdatePasswordBtnConfirm.performClick();
        waitFor(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        screen.activityUpdatePasswordEdtPassword.setText("654321");
        screen.activityUpdatePasswordEdtAffirmPassword.setText("654321");
        screen.activityUpdatePasswordBtnConfirm.performClick();
        waitFor(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));

        screen.activityUpdatePasswordBtnVerifyCode.performClick();
        waitFor(() -> "已发送短信验证码到您的手机".equals(ShadowToast.getTextOfLatestToast()));
        screen.activityUpdatePasswordEdtCode.setText(server.smsCode("13800138000"));
        screen.activityUpdatePasswordBtnConfirm.performClick();
        waitFor(() -> !AccountHelper.isLogin());
        StandInServer.Request sent = server.last("pc_forgetPassword");
        assertEquals("654321", sent.fields.get("password"));
        assertEquals("654321", sent.fields.get("affirm_password"));
        assertTrue(screen.isFinishing());
        assertTrue(setting.isFinishing());
        assertFalse(host.isFinishing());
    }
}
