package com.lanlatix.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.api.AlipayAttestationSingleApi;
import com.lanlatix.app.api.LoginSingleApi;
import com.lanlatix.app.model.AccountModel;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.server.StandInServer;
import com.lanlatix.app.utils.ActivityTaskManager;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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

    /**
     * An answer still on its way when a test ends would run at the next test's start, before that
     * test's app is up (a toast there fails it); answers land here until no request has come for
     * 200 ms.
     */
    @After
    public void letLateAnswersLand() throws InterruptedException {
        // -1 makes the first pass count as a change, which opens the first 200 ms quiet window.
        int seen = -1;
        long quietUntil = 0;
        // Capped at 3 s: if requests keep arriving, the test still ends instead of waiting
        // forever.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each new request restarts the window; e.g. a request first seen at 1.5 s moves the
            // return to after 1.7 s.
            if (server.requests().size() != seen) {
                seen = server.requests().size();
                quietUntil = System.currentTimeMillis() + 200;
            } else if (System.currentTimeMillis() > quietUntil) {
                return;
            }
        }
    }

    /**
     * The screens a test opened are never destroyed; their bus subscriptions must not hear the
     * next test's events (a payment, a chosen coupon) for a user they do not belong to, nor may
     * they stay in the app's list of open screens under the next test's ones.
     */
    @After
    public void dropBusSubscribers() throws ReflectiveOperationException {
        // Looked up by name: renaming either field makes every test fail here with
        // NoSuchFieldException.
        Field subjects = RxBus.class.getDeclaredField("subjects");
        subjects.setAccessible(true);
        ((Map<?, ?>) subjects.get(RxBus.get())).clear();
        Field screens = ActivityTaskManager.class.getDeclaredField("activities");
        screens.setAccessible(true);
        ((List<?>) screens.get(ActivityTaskManager.getActivityManager())).clear();
    }

    /**
     * Logs the phone in by SMS code through the app's login calls and stores the account as the
     * login screen does; returns the user id.
     */
    protected String logIn(String mobile) {
        List<Object> answers = new ArrayList<>();
        // Errors go into the list too, so the wait ends and the check below reports them instead
        // of a timeout.
        LoginSingleApi.getInstance().getMobileCode(mobile).subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 1);
        LoginSingleApi.getInstance().login(mobile, server.smsCode(mobile), 1).subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 2);
        if (!(answers.get(1) instanceof AccountModel)) {
            throw new AssertionError("login failed: " + answers.get(1));
        }
        AccountModel model = (AccountModel) answers.get(1);
        // AccountHelper.getUserId() in the tests reads the id stored here.
        AccountHelper.login(model.getMobile_token(), model.getId(), model.getGender() + "", model.getAvatar(),
                model.getNickname(), model.getMobile(), model.getPay_password());
        AccountHelper.setCityName(model.getCity_name());
        return model.getId();
    }

    /** Passes the logged-in user's real-name check through the app's own calls. */
    protected static void certify() {
        List<Object> answers = new ArrayList<>();
        // An ID number the attestation form accepts, as its own test shows.
        AlipayAttestationSingleApi.getInstance().initIdentitySerivce("李雷", "11010519491231002X").subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 1);
        // Neither answer is checked; a failed check shows up in the calling test's own assertions.
        AlipayAttestationSingleApi.getInstance().queryIdentityReslut().subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 2);
    }

    protected static void waitFor(BooleanSupplier condition) {
        // 10 s per wait; fail throws AssertionError, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the posted main-looper work before each check, since answers are delivered
            // there.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // 10 ms between checks lets work off the main thread progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
