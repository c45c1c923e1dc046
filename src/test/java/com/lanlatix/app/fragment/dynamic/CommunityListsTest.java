/*
 * Tests the community fragments in a bare FragmentActivity. Each of DynamicFragment's four tabs
 * loads its first page, then page 2 through its refresh-and-load-more listener. On the plaza list,
 * post 101 is praised and then unpraised. Rows are found by post id rather than by position,
 * because posts added meanwhile come first, and every check waits because the loads finish
 * asynchronously.
 */
package com.lanlatix.app.fragment.dynamic;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.adapter.PlazaAdapter;
import com.lanlatix.app.base.BasePageAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityListsTest extends AppTestCase {

    private FragmentActivity host;

    @Before
    public void logIn() {
        logIn("13800138000");
        // A plain FragmentActivity hosts whatever fragment show places into its content view.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private <F extends Fragment> F show(F tab) {
        // commitNow runs the replace before returning, so the fragment is attached when show
        // returns.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** Waits for the tab's first page, then loads the next one (posts added meanwhile may lengthen it). */
    private void pages(OnRefreshLoadmoreListener tab, RecyclerView list, RefreshLayout layout, String path, int first) {
        // first is the tab's page-one size: 10 for plaza, 15 for demand, 20 for education, 10 for
        // organization.
        waitFor(() -> list.getAdapter().getItemCount() == first);
        tab.onLoadmore(layout);
        // The next page only has to add rows, and its request must ask for page 2.
        waitFor(() -> list.getAdapter().getItemCount() > first);
        assertEquals("2", server.last(path).fields.get("page"));
    }

    /** The tab the main screen's community fragment shows at the position. */
    private static <F extends Fragment> F tab(DynamicFragment dynamic, int position) {
        // Selecting the position makes the pager create that tab, and the wait ends once the tab
        // has a view.
        dynamic.fragmentDynamicTvVp.setCurrentItem(position);
        waitFor(() -> ((BasePageAdapter) dynamic.fragmentDynamicTvVp.getAdapter()).getItem(position).getView() != null);
        @SuppressWarnings("unchecked")
        F tab = (F) ((BasePageAdapter) dynamic.fragmentDynamicTvVp.getAdapter()).getItem(position);
        return tab;
    }

    @Test
    public void theFourListsLoadAndPage() {
        DynamicFragment dynamic = show(new DynamicFragment());
        PlazaFragment plaza = tab(dynamic, 0);
        pages(plaza, plaza.fragmentPlazaRx, plaza.fragmentPlazaSmart, "getUserReleaseList", 10);
        // Plaza and demand share the getUserReleaseList path and differ only in release_type, 1
        // and 2.
        assertEquals("1", server.last("getUserReleaseList").fields.get("release_type"));
        DemandFragment demand = tab(dynamic, 1);
        pages(demand, demand.fragmentDemandRx, demand.fragmentDemandSmart, "getUserReleaseList", 15);
        assertEquals("2", server.last("getUserReleaseList").fields.get("release_type"));
        EducationFragment education = tab(dynamic, 2);
        pages(education, education.fragmentEducationRv, education.fragmentEducationSmart, "getEducationList", 20);
        OrganizationFragment organization = tab(dynamic, 3);
        pages(organization, organization.fragmentOrganizationRv, organization.fragmentOrganizationSmart, "getOrganizationList", 10);
    }

    @Test
    public void praisesAndUnpraisesAPost() {
        PlazaFragment plaza = show(new PlazaFragment());
        waitFor(() -> plaza.fragmentPlazaRx.getChildCount() > 0);
        // The starting count and state are read first, so the test works whichever praise state
        // post 101 starts in.
        int before = Integer.parseInt(praiseCount(plaza));
        boolean praised = praiseIcon(plaza).isSelected();

        row(plaza).findViewById(R.id.item_plaza_rel_praise).performClick();
        waitFor(() -> praiseIcon(plaza).isSelected() != praised);
        assertEquals("101", server.last("releaseContentClickPraise").fields.get("release_id"));
        // praise_status is 1 when praising and 2 when undoing, and the count moves to match, so 5
        // becomes 6 or 4.
        assertEquals(praised ? "2" : "1", server.last("releaseContentClickPraise").fields.get("praise_status"));
        assertEquals(String.valueOf(before + (praised ? -1 : 1)), praiseCount(plaza));

        // A second click restores both the icon state and the original count.
        row(plaza).findViewById(R.id.item_plaza_rel_praise).performClick();
        waitFor(() -> praiseIcon(plaza).isSelected() == praised);
        assertEquals(String.valueOf(before), praiseCount(plaza));
    }

    /** The row of post 101 (posts added meanwhile come first). */
    private static android.view.View row(PlazaFragment plaza) {
        // Scans adapter positions from 0 until an item's id is 101, then returns that row's view.
        PlazaAdapter adapter = (PlazaAdapter) plaza.fragmentPlazaRx.getAdapter();
        int row = 0;
        while (adapter.getItem(row).getId() != 101) {
            row++;
        }
        return Rows.row(plaza.fragmentPlazaRx, row);
    }

    /**
     * The row is looked up again on each call, since the list may change between reads.
     */
    private static String praiseCount(PlazaFragment plaza) {
        return ((TextView) row(plaza).findViewById(R.id.item_plaza_tv_praise)).getText().toString();
    }

    private static ImageView praiseIcon(PlazaFragment plaza) {
        return row(plaza).findViewById(R.id.item_plaza_img_praise);
    }
}
