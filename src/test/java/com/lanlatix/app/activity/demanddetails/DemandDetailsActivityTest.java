/*
 * Robolectric tests that drive the demand details screen from a DemandFragment hosted in a bare
 * FragmentActivity, with a user logged in. Setup fills the fragment's list. open() finds a
 * demand's row by id, clicks it and builds the details activity from the intent the host recorded.
 * Each test then works the screen's buttons and dialogs. Results are checked in the views and in
 * the fields of the last request the server received for each endpoint, so the order of clicks
 * matters: each assertion reads the latest request of its kind.
 */
package com.lanlatix.app.activity.demanddetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.DemandAdapter;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.activity.plazacomment.PlazaCommentActivity;
import com.lanlatix.app.activity.reqort.ReportActivity;
import com.lanlatix.app.fragment.dynamic.DemandFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DemandDetailsActivityTest extends AppTestCase {

    /**
     * Shared by setup and open(): the host records the intent that a row click starts, and open()
     * replays that intent.
     */
    private FragmentActivity host;
    /**
     * The list fragment whose adapter data open() searches by demand id.
     */
    private DemandFragment demands;

    @Before
    public void showTheDemands() {
        // Logging in comes before the fragment is created, so the fragment loads its list with an
        // account present.
        logIn("13800138000");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        demands = new DemandFragment();
        // commitNow attaches the fragment synchronously, so its view already exists for the lookup
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, demands).commitNow();
        RecyclerView list = demands.getView().findViewById(R.id.fragment_demand_rx);
        // The condition handed to waitFor needs more than three loaded rows before any test starts
        // opening demands.
        waitFor(() -> list.getAdapter().getItemCount() > 3);
    }

    /** Opens the demand with the id from its row (demands posted meanwhile come first). */
    private DemandDetailsActivity open(int id) {
        // Reaches through the RecyclerView to the DemandAdapter's backing list, so rows are
        // matched by model id and not by a fixed position.
        List<DynamicModel> rows = ((DemandAdapter) ((RecyclerView) demands.getView().findViewById(R.id.fragment_demand_rx)).getAdapter()).getData();
        int row = 0;
        // Linear scan; if no row carries the id, rows.get eventually throws
        // IndexOutOfBoundsException and the test fails here.
        while (rows.get(row).getId() != id) {
            row++;
        }
        // Calls the fragment's click handler directly, with null for the adapter and view and only
        // the row position.
        demands.onItemClick(null, null, row);
        // getNextStartedActivity takes the intent the click started on the host, and building the
        // activity with it hands the demand's extras to the details screen.
        DemandDetailsActivity details = Robolectric.buildActivity(DemandDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // A non-empty nickname is the sign that the details have been bound.
        waitFor(() -> details.activityDemandDetailsTvNickname.length() > 0);
        return details;
    }

    @Test
    public void showsAnOwnDemandTakesACommentAReportAndIsResolved() {
        // Demand 201 is opened first; the next three assertions expect its poster, site and phone
        // as the server returns them.
        DemandDetailsActivity details = open(201);
        assertEquals("小蓝", details.activityDemandDetailsTvNickname.getText().toString());
        assertEquals("西湖区文三路1号", details.activityDemandDetailsTvSite.getText().toString());
        assertEquals("13800130201", details.activityDemandDetailsTvPhone.getText().toString());
        // The message counter text must equal the number of comment rows; that count is kept to
        // check the increment after commenting.
        int count = details.activityDemandDetailsRxRight.getAdapter().getItemCount();
        assertEquals(String.valueOf(count), details.activityDemandDetailsTvMessage.getText().toString());

        // Tapping the message area starts PlazaCommentActivity from the details screen; the
        // comment is typed and then sent through the title bar's right button.
        details.activityDemandDetailsRelMessage.performClick();
        PlazaCommentActivity comment = Robolectric.buildActivity(PlazaCommentActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((TextView) comment.findViewById(R.id.activity_plaza_comment_edt_content)).setText("谢谢，下午三点见");
        comment.findViewById(R.id.title_rel_right).performClick();
        // The comment list must grow by exactly one and the counter must follow it, e.g. 3 rows
        // become 4 and the label reads 4.
        waitFor(() -> details.activityDemandDetailsRxRight.getAdapter().getItemCount() == count + 1);
        // The comment request must carry release_type 2, the same value the report request is
        // checked for below.
        assertEquals("2", server.last("createReleaseContentComment").fields.get("release_type"));
        assertEquals(String.valueOf(count + 1), details.activityDemandDetailsTvMessage.getText().toString());

        // The more button opens a list dialog, and its first item starts ReportActivity.
        details.activityDemandDetailsRelMore.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // Choosing the other reason must reveal the free-text box before content is typed into it.
        report.findViewById(R.id.activity_report_other_rb).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.activity_report_rel_edit).getVisibility());
        ((TextView) report.findViewById(R.id.activity_report_edt_content)).setText("电话打不通");
        report.findViewById(R.id.activity_report_tv_commit).performClick();
        // The report screen finishing is the signal that the report was sent.
        waitFor(report::isFinishing);
        assertEquals("2", server.last("createUserReport").fields.get("release_type"));
        assertEquals("电话打不通", server.last("createUserReport").fields.get("report_content"));

        // The resolve and revoke bar is visible on this demand before it is resolved.
        assertEquals(View.VISIBLE, details.activityDemandDetailsLayout.getVisibility());
        details.activityDemandDetailsTvResolve.performClick();
        // Confirming with the dialog's positive button sends the status update; after that the bar
        // must hide and the resolved badge must show.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> details.activityDemandDetailsLayout.getVisibility() == View.GONE);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, details.activityDemandDetailsImgStatus.getVisibility());
        // Resolving sends demand_status 1, while revoking in the next test sends 2.
        assertEquals("1", server.last("updateUserDemandStatus").fields.get("demand_status"));
    }

    @Test
    public void revokesAnOwnDemandAndOffersNothingOnOthers() {
        // Demand 202 is revoked through the same kind of confirm dialog.
        DemandDetailsActivity details = open(202);
        details.activityDemandDetailsTvRevocation.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> details.activityDemandDetailsLayout.getVisibility() == View.GONE);
        // The status request names the demand by release_id.
        assertEquals("202", server.last("updateUserDemandStatus").fields.get("release_id"));
        assertEquals("2", server.last("updateUserDemandStatus").fields.get("demand_status"));

        // A second open() on the same fragment; for demand 204 the test expects the action bar to
        // be hidden.
        DemandDetailsActivity others = open(204);
        assertEquals(View.GONE, others.activityDemandDetailsLayout.getVisibility());
    }
}
