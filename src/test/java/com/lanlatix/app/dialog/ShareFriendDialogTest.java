/*
 * Installs only a package named com.tencent.mm, shows ShareFriendDialog with a title, content,
 * empty cover and link, and clicks its second entry, 朋友圈. The activity started is a chooser whose
 * wrapped intent targets that package and carries title, content and link joined by newlines, with
 * the empty cover adding nothing.
 */
package com.lanlatix.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.lanlatix.app.R;
import com.lanlatix.app.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareFriendDialogTest {

    @Test
    public void anEntrySharesToItsOwnPlatform() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.getPackageManager()).installPackage(weChat);

        ShareFriendDialog dialog = new ShareFriendDialog(host);
        dialog.setShareRes("闲置相机出租", "全画幅微单相机", "", "https://example.com/goods/10");
        dialog.show(host.getSupportFragmentManager(), "share");
        // Idling the main looper lets the dialog's show transaction run and its entry list bind
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = dialog.getDialog().findViewById(R.id.recyclerView);
        assertEquals("朋友圈", Rows.text(entries, 1, R.id.tv_item));
        Rows.row(entries, 1).performClick();

        // The started intent is a chooser, so the share intent itself is unwrapped from its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", share.getPackage());
        assertEquals("闲置相机出租\n全画幅微单相机\nhttps://example.com/goods/10", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
