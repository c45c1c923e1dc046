package com.lanlatix.app.activity.plazadetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.plazacomment.PlazaCommentActivity;
import com.lanlatix.app.activity.reqort.ReportActivity;
import com.lanlatix.app.fragment.dynamic.PlazaFragment;
import com.lanlatix.app.adapter.CommentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlazaDetailsActivityTest extends AppTestCase {

    private PlazaDetailsActivity details;
    private CommentAdapter comments;

    @Before
    public void openTheFirstPost() {
        logIn("13800138000");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlazaFragment plaza = new PlazaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plaza).commitNow();
        RecyclerView list = plaza.getView().findViewById(R.id.fragment_plaza_rx);
        waitFor(() -> list.getChildCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        details = Robolectric.buildActivity(PlazaDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        comments = (CommentAdapter) details.activityPlazaDetailsRxRight.getAdapter();
        waitFor(() -> comments.getItemCount() > 0);
    }

    private String firstComment() {
        return comments.getItem(0).getComment_content();
    }

    @Test
    public void showsThePostWithItsCommentsAndTakesACommentAndAReply() {
        assertEquals("阿青", details.activityPlazaDetailsTvNickname.getText().toString());
        assertEquals("周末去湖边骑车，有人一起吗？", details.activityPlazaDetailsTvIntroduction.getText().toString());
        int count = comments.getItemCount();
        assertEquals(String.valueOf(count), details.activityPlazaDetailsTvMessage.getText().toString());

        details.activityPlazaDetailsRelMessage.performClick();
        PlazaCommentActivity comment = Robolectric.buildActivity(PlazaCommentActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((TextView) comment.findViewById(R.id.activity_plaza_comment_edt_content)).setText("我也去");
        comment.findViewById(R.id.title_rel_right).performClick();
        waitFor(() -> comments.getItemCount() == count + 1);
        assertEquals("我也去", firstComment());
        assertEquals(String.valueOf(count + 1), details.activityPlazaDetailsTvMessage.getText().toString());

        // The own comment cannot be answered; 木子's can.
        details.onItemClick(comments, null, 0);
        waitFor(() -> "请勿回复自己评论内容！".equals(ShadowToast.getTextOfLatestToast()));
        int other = indexOf("算我一个！");
        details.onItemClick(comments, null, other);
        Intent replyIntent = shadowOf(details).getNextStartedActivity();
        PlazaCommentActivity reply = Robolectric.buildActivity(PlazaCommentActivity.class, replyIntent).setup().get();
        ((TextView) reply.findViewById(R.id.activity_plaza_comment_edt_content)).setText("早上八点");
        reply.findViewById(R.id.title_rel_right).performClick();
        waitFor(() -> "早上八点".equals(firstComment()));
        assertEquals("2", server.last("createReleaseContentComment").fields.get("comment_type"));
        assertEquals("2002", server.last("createReleaseContentComment").fields.get("to_uid"));
        TextView shown = details.activityPlazaDetailsRxRight.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_comment_tv_content);
        assertEquals("回复木子：早上八点", shown.getText().toString());
    }

    private int indexOf(String content) {
        for (int i = 0; i < comments.getItemCount(); i++) {
            if (content.equals(comments.getItem(i).getComment_content())) {
                return i;
            }
        }
        throw new AssertionError(content);
    }

    @Test
    public void reportsThePost() {
        details.activityPlazaDetailsRelMore.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        report.findViewById(R.id.activity_report_tv_commit).performClick();
        waitFor(() -> "请选择举报内容".equals(ShadowToast.getTextOfLatestToast()));
        report.findViewById(R.id.activity_report_ad_rb).performClick();
        report.findViewById(R.id.activity_report_tv_commit).performClick();
        waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("101", server.last("createUserReport").fields.get("release_id"));
        assertEquals("1", server.last("createUserReport").fields.get("release_type"));
        assertEquals("1", server.last("createUserReport").fields.get("report_type"));
    }
}
