package com.lanlatix.app.activity.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.lanlatix.app.base.BaseActivity;

import org.robolectric.Robolectric;

/** Opens the main screen as the start screens open it, and its tabs by their labels. */
public final class MainScreen {

    private MainScreen() {
    }

    public static MainActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, MainActivity.class);
        // visible() also attaches the window, which the tab and popup checks run against.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
    }

    /** Taps the tab label and returns the tab's fragment (tags "1" to "5"). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, int labelId, String tag) {
        main.findViewById(labelId).performClick();
        // Without this, the transaction committed by the click may still be pending, and
        // findFragmentByTag returns null.
        main.getSupportFragmentManager().executePendingTransactions();
        // Unchecked cast: a wrong T only fails where the caller uses the result.
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
