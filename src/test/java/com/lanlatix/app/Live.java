package com.lanlatix.app;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.lanlatix.app.server.StandInServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen-less caller of the view models: a started activity that gets them from
 * ViewModelProviders and observes their LiveData.
 */
public final class Live {

    /**
     * Set up once per Live; asking model twice for the same type returns the same instance, held
     * by this activity.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    public <T extends ViewModel> T model(Class<T> type) {
        return ViewModelProviders.of(host).get(type);
    }

    /** Runs the call and returns the next value the LiveData posts. */
    public <T> T after(LiveData<T> live, Runnable call) {
        List<T> values = new ArrayList<>();
        live.observe(host, values::add);
        // Counted after observe: a LiveData that already holds a value hands it to a new active
        // observer at once, and that stale value must not count.
        int seen = values.size();
        call.run();
        AppTestCase.waitFor(() -> values.size() > seen);
        live.removeObservers(host);
        return values.get(values.size() - 1);
    }

    /** Runs the call, which the server refuses, and checks that the LiveData posts nothing for it. */
    public <T> void refused(LiveData<T> live, Runnable call) throws IOException {
        // The request list is taken before the call so that the wait below sees the refused call
        // arrive.
        List<StandInServer.Request> sent = StandInServer.start().requests();
        int requests = sent.size();
        List<T> values = new ArrayList<>();
        live.observe(host, values::add);
        int seen = values.size();
        call.run();
        AppTestCase.waitFor(() -> sent.size() > requests);
        // The answer's way back: read, handed on and posted to the main looper.
        long settled = System.currentTimeMillis() + 300;
        AppTestCase.waitFor(() -> System.currentTimeMillis() > settled);
        live.removeObservers(host);
        assertEquals(seen, values.size());
    }
}
