/*
 * Checks that uploads made by view models reach the server and that what the view models send on
 * points at the uploaded bytes. picture writes a small file whose content is its own name into the
 * app cache, so each upload can be matched by content. The first test uploads both sides of an ID
 * card and reads back the stored files by the references recorded in the improve request. The
 * second test uploads an avatar and fetches the profile's avatar URL over HTTP.
 */
package com.lanlatix.app.ui.common.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.Live;
import com.lanlatix.app.api.UserInfoSingleApi;
import com.lanlatix.app.model.CreditModel;
import com.lanlatix.app.ui.deposit.viewmodel.UploadIdCardPhotoViewModel;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;
import com.lanlatix.app.ui.mine.viewmodel.UserinfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The view models' uploads (CommonModel.uploadImg) and what they send on. */
@RunWith(RobolectricTestRunner.class)
public class CommonModelUploadTest extends AppTestCase {

    private static String picture(String content) throws IOException {
        // The name doubles as the content, so picture("front") is a file front.jpg holding the
        // bytes of "front", not image data.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), content + ".jpg");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @Test
    public void anIdCardsTwoPicturesAreUploadedAndSentForReview() throws IOException {
        logIn("13800138131");
        certify();
        Live live = new Live();
        UploadIdCardPhotoViewModel card = live.model(UploadIdCardPhotoViewModel.class);
        card.setIdcardFrontPath(picture("front"));
        card.setIdcardBackPath(picture("back"));
        assertTrue(live.after(card.idcardImproveLive, card::improveByIDCard));
        // The improve request's idPhoto_F and idPhoto_B fields hold references that server.upload
        // turns back into the uploaded bytes.
        assertArrayEquals("front".getBytes(StandardCharsets.UTF_8), server.upload(server.last("improve").fields.get("idPhoto_F")));
        assertArrayEquals("back".getBytes(StandardCharsets.UTF_8), server.upload(server.last("improve").fields.get("idPhoto_B")));

        List<Object> answers = new ArrayList<>();
        UserInfoSingleApi.getInstance().getCredit().subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 1);
        // After the review request, the credit record reports an idphoto status of 2.
        assertEquals(2, ((CreditModel) answers.get(0)).getIdphoto_status());
    }

    @Test
    public void anUploadedAvatarIsServedWithTheProfile() throws IOException {
        logIn("13800138132");
        Live live = new Live();
        UserinfoViewModel profile = live.model(UserinfoViewModel.class);
        String avatar = picture("avatar");
        live.after(profile.updata, () -> profile.updateAvatar(avatar));
        UserInfoBean user = live.after(profile.userInfoData, profile::getUserInfo).getData();
        // A separate OkHttpClient fetches the URL directly, so the check covers the file as
        // served. Try-with-resources closes the response.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(user.getAvatar()).build()).execute()) {
            assertEquals("avatar", served.body().string());
        }
    }
}
