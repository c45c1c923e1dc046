package com.lanlatix.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatix.app.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as Android does on this machine: with the server stand-in running and
 * app.base_url pointing at it, Robolectric creates MyApp and the manifest's launcher activity, the
 * user allows its permissions, and it goes on to the main screen; prints the texts shown there and
 * writes a picture of the screen to target/start.png. Run by the README's start command; the plain
 * test run leaves it out (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @BeforeClass
    public static void startStandIn() throws IOException {
        // Already running when the class starts; AppTestCase starts it again before the test
        // itself.
        StandInServer.start();
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent, so whatever the manifest names as launcher is built
        // without naming it here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so views get sizes and can be drawn below.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void shown(View view, StringBuilder out) {
        // Hidden views, and everything under them, are left out of the printed texts.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted ahead so the launcher goes on without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
        Activity launcher = build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Two seconds of main-looper time let any delayed step of the launcher onto the next
        // screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity main = build(shadowOf(launcher).getNextStartedActivity());
        RecyclerView goods = main.findViewById(R.id.rv_hot_charter);
        // The hot list filling shows the server's answer has arrived and been bound.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();

        View screen = main.getWindow().getDecorView();
        // Sized from the decor view laid out by visible(); a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        StringBuilder texts = new StringBuilder(main.getClass().getSimpleName() + " shows:\n");
        shown(screen, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A popup on top: the screen dimmed under it.
            View top = dialog.getWindow().getDecorView();
            // Half-transparent black, alpha 128 of 255.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // Centred: e.g. a 900×600 popup on a 1080×1920 screen is drawn from (90, 660).
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            texts.append("and over it a popup:\n");
            shown(top, texts);
        }
        System.out.println(texts);
        // The target directory must exist already; FileOutputStream does not create it.
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("picture: target/start.png");
    }
}
