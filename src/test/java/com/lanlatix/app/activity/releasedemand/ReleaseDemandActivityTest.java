/*
 * Walks the demand posting screen through its steps: a label, a description, then time, place and
 * phone. Each empty step's toast and the request the server finally gets are checked. next resets
 * toasts before clicking, so an earlier toast with the same text cannot end the wait. label
 * returns null while a position has no bound holder. After posting, the demand list fragment is
 * opened to see the new demand first.
 */
package com.lanlatix.app.activity.releasedemand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.fragment.dynamic.DemandFragment;
import com.lanlatix.app.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDemandActivityTest extends AppTestCase {

    private static void next(ReleaseDemandActivity activity, String toast) {
        ShadowToast.reset();
        activity.activityReleaseDemandTvNext.performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View label(ReleaseDemandActivity activity, int position) {
        RecyclerView.ViewHolder holder = activity.activityReleaseDemandRv.findViewHolderForAdapterPosition(position);
        // Returns null when no holder is bound at that position, which the waits treat as not yet
        // loaded.
        return holder == null ? null : holder.itemView.findViewById(R.id.item_release_demand_tv_name);
    }

    @Test
    public void postsADemand() {
        logIn("13800138000");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, ReleaseDemandActivity.class);
        ReleaseDemandActivity activity = Robolectric.buildActivity(ReleaseDemandActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // Labels load with the first one chosen; picking another moves the choice.
        waitFor(() -> label(activity, 4) != null && label(activity, 0).isSelected());
        ((View) label(activity, 2).getParent()).performClick();
        waitFor(() -> label(activity, 2) != null && label(activity, 2).isSelected() && !label(activity, 0).isSelected());
        activity.activityReleaseDemandTvNext.performClick();
        // Next with a label chosen shows the description step.
        assertEquals(View.VISIBLE, activity.activityReleaseDemandRel.getVisibility());

        next(activity, "请填写需求描述");
        activity.activityReleaseDemandEdt.setText("租一台挖掘机");
        activity.activityReleaseDemandTvNext.performClick();
        assertEquals(View.VISIBLE, activity.activityReleaseDemandRelTime.getVisibility());
        // The label picked at position 2 is posted below as demand_type 3.
        assertEquals("人员招聘", activity.activityReleaseDemandTvLabel.getText().toString());
        assertEquals("租一台挖掘机", activity.activityReleaseDemandTvDescriptionText.getText().toString());
        assertEquals("发布", activity.activityReleaseDemandTvNext.getText().toString());

        next(activity, "请选择时间");
        activity.activityReleaseDemandRelDatePicker.performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView days = popup.getContentView().findViewById(R.id.date_popup_list);
        // Items at positions 1 and 3 become the start and end; the check below expects them one
        // and three days after today.
        days.performItemClick(null, 1, 1);
        days.performItemClick(null, 3, 3);
        popup.getContentView().findViewById(R.id.date_popup_confirm).performClick();
        assertFalse(popup.isShowing());
        // Expected days come from the device calendar: add 1, then 2 more; e.g. from the 10th,
        // start is the 11th and end the 13th.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String start = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 2);
        String end = format.format(day.getTime());
        assertEquals(start + "-" + end, activity.activityReleaseDemandTvDatePicker.getText().toString());

        // Place and phone are checked by the server.
        next(activity, "请填写需求地点");
        activity.activityReleaseDemandEdtSite.setText("北京市朝阳区");
        activity.activityReleaseDemandEdtPhone.setText("13800138000");
        // With place and phone filled, the post succeeds and the screen closes.
        next(activity, "发布成功");
        assertTrue(activity.isFinishing());
        StandInServer.Request post = server.last("createUserRelease");
        assertEquals("3", post.fields.get("demand_type"));
        assertEquals("租一台挖掘机", post.fields.get("content"));
        assertEquals(start, post.fields.get("start_time"));
        assertEquals(end, post.fields.get("end_time"));
        assertEquals("北京市朝阳区", post.fields.get("site"));
        assertEquals("13800138000", post.fields.get("contact_phone"));
        // Demands go out as release_type 2, where ReleaseDynamicActivityTest expects 1 for plaza
        // posts.
        assertEquals("2", post.fields.get("release_type"));

        // The demand list now starts with it.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list view exists for findViewById.
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DemandFragment()).commitNow();
        RecyclerView demands = main.findViewById(R.id.fragment_demand_rx);
        waitFor(() -> demands.getAdapter() != null && demands.getAdapter().getItemCount() > 0);
        assertEquals("租一台挖掘机", Rows.text(demands, 0, R.id.item_demand_tv_content));
        assertEquals("人员招聘", Rows.text(demands, 0, R.id.item_demand_tv_label));
        assertEquals("地点：北京市朝阳区", Rows.text(demands, 0, R.id.item_demand_tv_site));
    }
}
