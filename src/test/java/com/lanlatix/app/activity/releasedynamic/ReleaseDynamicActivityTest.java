/*
 * Tests the screen for writing a plaza post. open logs in, grants storage read permission and
 * starts the screen as the app does. One test checks that empty content is refused, opens the
 * picture selector from the add tile and feeds back two files written in the cache dir. It then
 * posts and checks that each file reached the server's upload store byte for byte and that the
 * plaza list shows the post first. The other test feeds nine paths and checks that no add tile is
 * left.
 */
package com.lanlatix.app.activity.releasedynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.Rows;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.fragment.dynamic.PlazaFragment;
import com.lanlatix.app.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicActivityTest extends AppTestCase {

    private ReleaseDynamicActivity open() {
        logIn("13800138000");
        // Granted before the screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, ReleaseDynamicActivity.class);
        return Robolectric.buildActivity(ReleaseDynamicActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void postsTextAndPictures() throws Exception {
        ReleaseDynamicActivity activity = open();

        activity.findViewById(R.id.title_rel_right).performClick();
        waitFor(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));

        // The "add photo" tile opens the selector for up to nine pictures.
        activity.activityReleasedynamicGv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The 0 is only the default for a missing extra; the selector is asked for at most 9
        // pictures.
        assertEquals(9, picker.intent.getIntExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));

        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[]{"one.jpg", "two.jpg"}) {
            File file = new File(activity.getCacheDir(), name);
            // Each file gets distinct bytes so the upload comparison below can tell them apart.
            Files.write(file.toPath(), ("picture " + name).getBytes(StandardCharsets.UTF_8));
            paths.add(file.getAbsolutePath());
        }
        // Delivers the selector's OK result with the two paths, as if the picker had returned.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, new ArrayList<>(paths)));
        // Two pictures plus the add tile make 3 items.
        assertEquals(3, activity.activityReleasedynamicGv.getAdapter().getItemCount());

        activity.activityReleasedynamicEdtContent.setText("今天天气不错");
        // The counter counts characters: 6 for this six-character text.
        assertEquals("6字", activity.activityReleasedynamicTvNumber.getText().toString());
        activity.findViewById(R.id.title_rel_right).performClick();
        waitFor(() -> activity.isFinishing() && "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        StandInServer.Request post = server.last("createUserRelease");
        assertEquals("今天天气不错", post.fields.get("content"));
        assertEquals("1", post.fields.get("release_type"));
        // img_arr holds one upload key per picture, joined by commas in picking order.
        String[] keys = post.fields.get("img_arr").split(",");
        assertEquals(2, keys.length);
        for (int i = 0; i < 2; i++) {
            // server.upload gives the bytes stored under a key, compared with the file written
            // above.
            assertArrayEquals(Files.readAllBytes(new File(paths.get(i)).toPath()), server.upload(keys[i]));
        }
        assertTrue(server.last("").fields.get("token").startsWith("YOUR_QINIU_ACCESS_KEY:"));

        // The plaza list now starts with the post.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PlazaFragment()).commitNow();
        RecyclerView plaza = main.findViewById(R.id.fragment_plaza_rx);
        waitFor(() -> plaza.getAdapter() != null && plaza.getAdapter().getItemCount() > 0);
        assertEquals("今天天气不错", Rows.text(plaza, 0, R.id.item_plaza_tv_content));
        // The nickname comes from the logged-in account.
        assertEquals(AccountHelper.getNickname(), Rows.text(plaza, 0, R.id.item_plaza_tv_nickname));
    }

    @Test
    public void takesNoMorePicturesThanNine() {
        ReleaseDynamicActivity activity = open();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Only paths are built, since this test never posts the pictures.
            paths.add(new File(activity.getCacheDir(), i + ".jpg").getAbsolutePath());
        }
        // The first tile must be laid out before it can be clicked.
        waitFor(() -> activity.activityReleasedynamicGv.findViewHolderForAdapterPosition(0) != null);
        activity.activityReleasedynamicGv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));
        // Nine pictures and no add tile make 9 items, not 10.
        assertEquals(9, activity.activityReleasedynamicGv.getAdapter().getItemCount());
        // With nine pictures there is no "add photo" tile, and a picture's tile opens nothing.
        waitFor(() -> activity.activityReleasedynamicGv.findViewHolderForAdapterPosition(8) != null);
        // Cleared so the next check sees only what the following click starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.activityReleasedynamicGv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
