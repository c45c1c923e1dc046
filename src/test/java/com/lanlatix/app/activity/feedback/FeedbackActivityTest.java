/*
 * A Robolectric test that reaches the feedback screen through the settings screen as a logged-in
 * user. It checks that an empty submission only shows a prompt toast. It then submits text padded
 * with spaces and checks that the request carries the text trimmed, along with the user id.
 */
package com.lanlatix.app.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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
public class FeedbackActivityTest extends AppTestCase {

    @Test
    public void sendsTheFeedback() {
        logIn("13800138000");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.activity_setting_text_feedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        // Submitting with nothing typed must show the prompt toast and not finish the screen.
        feedback.activityFeedbackBtnConfirm.performClick();
        waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        // The leading and trailing spaces are typed on purpose; the request is expected to carry
        // the text without them.
        feedback.activityFeedbackEdtContent.setText(" 希望增加夜间模式 ");
        feedback.activityFeedbackBtnConfirm.performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间模式", server.last("feedback").fields.get("content"));
        // 1024 is the user id the test expects for the phone logged in above.
        assertEquals("1024", server.last("feedback").fields.get("user_id"));
    }
}
