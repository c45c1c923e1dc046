/*
 * Checks the app's start path: the launcher named in the manifest is the welcome screen, which
 * starts the main screen after a two-second delay and then finishes. The first test grants the
 * runtime permissions up front and checks that the home tab's lists and banner fill from the
 * server. The second reports the permissions as denied through the permission fragment's callback
 * and still reaches the main screen. The third shows that the splash screen makes the same
 * hand-off.
 */
package com.lanlatix.app.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.activity.main.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    /**
     * Granted up front in the first test and passed back as denied in the second, so both tests
     * cover the same set.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE};

    /** The launcher activity, as the manifest names it. */
    private WelcomeActivity launch() {
        // Resolves the launcher intent through the package manager, so the test fails if the
        // manifest stops naming the welcome screen.
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    /** The main screen the start screen opens (after its two seconds), itself closing. */
    private static MainActivity next(Activity start) {
        // Advances the main looper's clock by two seconds so the start screen's delayed hand-off
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(start.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void withPermissionsTheLauncherOpensTheHomeTabWithTheServersHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity main = next(launch());

        RecyclerView categories = main.findViewById(R.id.recyclerView_classify);
        RecyclerView hot = main.findViewById(R.id.rv_hot_charter);
        RecyclerView special = main.findViewById(R.id.rv_discounted_price);
        RecyclerView blocks = main.findViewById(R.id.fragment_main_rv_category_goods);
        // Waits until the categories and the blocks each hold three rows; the hot and special
        // lists are read right after without a separate wait.
        waitFor(() -> Rows.count(categories) == 3 && Rows.count(blocks) == 3);
        assertTrue(main.findViewById(R.id.activity_main_tv_home).isSelected());
        // The banner's first child is its ViewPager, and that pager's adapter count gives the
        // number of banner pages, here two.
        ViewPager banners = (ViewPager) ((Banner) main.findViewById(R.id.banners)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals("数码影音", Rows.text(categories, 0, R.id.tv_main_type_name));
        assertEquals("四人帐篷", Rows.text(hot, 0, R.id.tv_discounted_name));
        assertEquals("¥12.00/天", Rows.text(special, 0, R.id.tv_discounted_price));
        assertEquals("户外露营", Rows.text(blocks, 1, R.id.item_home_category_tv_title));
    }

    @Test
    public void deniedPermissionsStillOpenTheMainScreen() {
        WelcomeActivity welcome = launch();
        int[] denied = new int[PERMISSIONS.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Calls the permission fragment's result callback directly, with request code 1 and every
        // entry denied, as the system would after the user refuses.
        welcome.getFragmentManager().findFragmentByTag("permissions").onRequestPermissionsResult(1, PERMISSIONS, denied);
        next(welcome);
    }

    @Test
    public void theSplashScreenOpensTheMainScreen() {
        next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }
}
