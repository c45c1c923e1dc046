package com.lanlatix.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlatix.app.server.StandInServer;

import org.junit.Before;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Base of the screen tests: the app talks to the server stand-in, and answers arrive on the main
 * looper, which waitFor runs until the condition holds.
 */
public abstract class AppTestCase {

    protected StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInServer.start();
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
