/*
 * A Robolectric test that picking a city updates the stored preference and both main tabs. From
 * MainActivity it checks that the home location label starts the city picker, then switches to the
 * classify tab and opens the picker from its location button. It picks the second city and checks
 * the saved city id and name, the button text and the city_id of the next goods list request. Back
 * on the home tab it checks the label, the city_id of the home data request and the row counts
 * this city yields.
 */
package com.lanlatix.app.activity.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.main.MainActivity;
import com.lanlatix.app.activity.main.MainScreen;
import com.lanlatix.app.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityLocationActivityTest extends AppTestCase {

    private static String city(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void aPickedCityIsStoredAndClassifyAndHomeReloadForIt() {
        MainActivity main = MainScreen.open();
        main.findViewById(R.id.tv_main_location).performClick();
        // Only the target of the started intent is checked here; that picker is never built.
        assertEquals(CityLocationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MainScreen.tab(main, R.id.activity_main_tv_classify, "2");
        main.findViewById(R.id.btn_location).performClick();
        CityLocationActivity picker = Robolectric.buildActivity(CityLocationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView cities = picker.findViewById(R.id.activity_city_location_rv);
        // The picker must list two cities, and the second is tapped.
        waitFor(() -> Rows.count(cities) == 2);
        assertEquals("北京", Rows.text(cities, 1, R.id.textView));
        Rows.row(cities, 1).performClick();

        // Picking finishes the picker at once and stores the city id and name as preferences.
        assertTrue(picker.isFinishing());
        assertEquals("1101", PreferenceManager.getPreference("city_id"));
        assertEquals("北京", PreferenceManager.getPreference("city_name"));
        waitFor(() -> "北京".equals(city(main, R.id.btn_location)));
        waitFor(() -> server.last("goodslist") != null && "1101".equals(server.last("goodslist").fields.get("city_id")));

        MainScreen.tab(main, R.id.activity_main_tv_home, "1");
        assertEquals("北京", city(main, R.id.tv_main_location));
        waitFor(() -> "1101".equals(server.last("homeData").fields.get("city_id")));
        RecyclerView hot = main.findViewById(R.id.rv_hot_charter);
        // For the picked city the home data is expected to give no hot rows and three classify
        // rows.
        waitFor(() -> Rows.count(hot) == 0 && Rows.count(main.findViewById(R.id.recyclerView_classify)) == 3);
    }
}
