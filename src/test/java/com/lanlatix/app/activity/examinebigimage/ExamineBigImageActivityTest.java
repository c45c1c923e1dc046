/*
 * A Robolectric test of the full-screen picture viewer. It writes two small PNGs into the host's
 * cache and starts the viewer on the second one. It then long-presses the picture to raise
 * SaveImageDialog and saves it, checks the saved file, the toast and the dialog, and finally
 * closes the screen.
 */
package com.lanlatix.app.activity.examinebigimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.utils.SaveImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class ExamineBigImageActivityTest extends AppTestCase {

    @Test
    public void showsAPictureFullScreenAndSavesIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> images = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(host.getCacheDir(), name);
            // Each image is a blank 40 by 30 RGB picture written with ImageIO, so the viewer has
            // real files to decode.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            images.add(file.getAbsolutePath());
        }
        // The same list is passed for both list arguments, with index 1, so the viewer opens on
        // b.png.
        ExamineBigImageActivity.startActivity(host, images, images, 1);
        ExamineBigImageActivity activity = Robolectric.buildActivity(ExamineBigImageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The counter is one-based: index 1 of two images reads 2/2.
        assertEquals("2/2", activity.actExaminebigimageTvNumber.getText().toString());
        assertEquals(1, activity.actExaminedigimageVp.getCurrentItem());

        // A long press on the loaded picture offers to save it.
        View page = activity.actExaminedigimageVp.getChildAt(1);
        PhotoView photo = page.findViewById(R.id.item_viewpager_img_cover);
        // The picture is pressed only after its drawable is set, since a long press before loading
        // has nothing to save.
        waitFor(() -> photo.getDrawable() != null);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent and no ACTION_UP, so idling the main looper past the long-press
        // timeout plus a 100 ms margin fires the long click.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SaveImageDialog);
        dialog.findViewById(R.id.dialog_save_image_tv_save).performClick();

        // The save goes to the public Pictures directory under SaveImageDialog.DIR, which must
        // then hold exactly one non-empty file.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SaveImageDialog.DIR);
        File[] saved = dir.listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The toast must name the same directory path, and the dialog must have closed after
        // saving.
        waitFor(() -> ("图片已保存到" + dir.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());

        // The back button finishes the viewer.
        activity.actExaminebigimageRelBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
