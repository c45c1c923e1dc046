/*
 * Runs the education and organization list fragments inside a bare FragmentActivity host under
 * Robolectric, after a login that happens before each test. Each test adds a fragment and waits
 * until its RecyclerView adapter has rows. It then calls the fragment's onItemClick directly and
 * builds the next activity from the intent recorded on the host. Finally it checks what that
 * screen shows and which request field the server recorded. In the education test, row 0 opens a
 * details screen with a video view, while rows 1 and 2 open a web screen, so the screen that opens
 * depends on the item.
 */
package com.lanlatix.app.fragment.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.educationdetails.EducationDetailsActivity;
import com.lanlatix.app.activity.organizationdetails.OrganizationDetailsActivity;
import com.lanlatix.app.activity.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EducationAndOrganizationTest extends AppTestCase {

    private FragmentActivity host;

    @Before
    public void logIn() {
        logIn("13800138000");
        // setup() takes the host through create, start and resume, so that commitNow in show can
        // attach a fragment synchronously.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void show(Fragment tab) {
        // commitNow runs the transaction before returning, so the fragment's views, including its
        // RecyclerView field, exist when the caller next reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static BaseQuickAdapter adapter(EducationFragment education) {
        return (BaseQuickAdapter) education.fragmentEducationRv.getAdapter();
    }

    @Test
    public void opensAnEducationItemByItsType() {
        EducationFragment education = new EducationFragment();
        show(education);
        // More than two rows are needed because the test clicks positions 0, 1 and 2 below.
        waitFor(() -> education.fragmentEducationRv.getAdapter().getItemCount() > 2);

        // A video played in the app.
        education.onItemClick(adapter(education), null, 0);
        // getNextStartedActivity pops the intent that the click started from the host's shadow.
        // Building the details activity from that intent gives it the same extras the fragment put
        // there.
        EducationDetailsActivity details = Robolectric.buildActivity(EducationDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The title is filled only after the details request answers, so the test waits for it
        // before reading the recorded education_id.
        waitFor(() -> "继教课程 301".equals(text(details, R.id.activity_education_details_tv_title)));
        assertEquals("301", server.last("getEducationDetails").fields.get("education_id"));
        VideoView video = details.findViewById(R.id.activity_education_details_video);
        assertEquals("http://video.example/e301.mp4", shadowOf(video).getVideoURIString());

        // A video shown on the web page, and an article.
        for (int row = 1; row <= 2; row++) {
            education.onItemClick(adapter(education), null, row);
            WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            WebView page = web.findViewById(R.id.activity_web_web);
            // Row 1 expects id 302 and row 2 expects 303, so each row's page URL and title carry
            // 301 plus the row index.
            assertEquals("https://m.shop.example/#/education?id=" + (301 + row), shadowOf(page).getLastLoadedUrl());
            assertEquals("继教课程 " + (301 + row), text(web, R.id.title_tv_middle));
        }
    }

    @Test
    public void opensAnOrganizationsDetails() {
        OrganizationFragment organization = new OrganizationFragment();
        show(organization);
        waitFor(() -> organization.fragmentOrganizationRv.getAdapter().getItemCount() > 0);
        // Null is passed for the adapter as well as the view here, unlike the education case.
        organization.onItemClick(null, null, 0);
        OrganizationDetailsActivity details = Robolectric.buildActivity(OrganizationDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> "公益机构 401".equals(text(details, R.id.activity_organization_details_tv_name)));
        assertEquals("机构 401 的简介。", text(details, R.id.activity_organization_details_tv_content));
        RecyclerView pictures = details.findViewById(R.id.activity_organization_details_rv);
        // Organization 401 is expected to show exactly one picture row.
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertEquals("401", server.last("getOrganizationDetails").fields.get("organization_id"));
    }
}
