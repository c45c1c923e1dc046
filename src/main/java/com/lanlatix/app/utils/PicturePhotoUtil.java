/*
 * Each request stores the file it works on in photo and starts another app, and onActivityResult
 * picks the next step by request code. Camera and gallery results both go through deliver. Without
 * crop, deliver scales the file and hands it over at once. With crop, it starts the crop app
 * writing into a fresh file, and that crop result is then scaled and handed over. Every file is
 * created in the external cache folder.
 */
package com.lanlatix.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera app or picks one from the gallery, optionally crops it square and
 * scales it down, and hands the resulting file to FetchImageCallback.handleResult. The activity
 * forwards its onActivityResult here.
 */
public class PicturePhotoUtil {

    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final int REQUEST_CROP = 1003;
    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    private final boolean crop;
    private final boolean compress;
    private final FetchImageCallback callback;
    /**
     * This is the file of the step in progress. It has to stay set until the matching result
     * arrives, because camera and crop results are read from it, not from the Intent.
     */
    private File photo;

    public interface FetchImageCallback {
        void handleResult(File file);
    }

    public PicturePhotoUtil(Activity activity, boolean crop, boolean compress, FetchImageCallback callback) {
        this.activity = activity;
        this.crop = crop;
        this.compress = compress;
        this.callback = callback;
    }

    public void takePicture() {
        photo = newFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image into photo through a content uri, so it needs write
        // permission on that uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void getPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed step ends the flow, and the callback is not called.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    deliver(photo);
                    break;
                case REQUEST_GALLERY:
                    photo = newFile();
                    // The picked image is copied into a cache file so that cropping and scaling
                    // can work on a file path.
                    try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                         OutputStream out = new FileOutputStream(photo)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    deliver(photo);
                    break;
                case REQUEST_CROP:
                    callback.handleResult(scaled(photo));
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            ToastUtils.showShort("图片读取失败");
        }
    }

    private void deliver(File file) throws IOException {
        if (!crop) {
            callback.handleResult(scaled(file));
            return;
        }
        // The crop output gets a new file so the source image is not overwritten while the crop
        // app reads it.
        photo = newFile();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(photo));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** With compress set, a photo larger than MAX_SIDE is written again at a smaller size. */
    private File scaled(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // Bounds-only decoding reads the size without loading pixels. Without compress, or when
        // the longer side is at most MAX_SIDE, the file is returned unchanged.
        if (!compress || Math.max(options.outWidth, options.outHeight) <= MAX_SIDE) {
            return file;
        }
        options.inJustDecodeBounds = false;
        // For a 4000x3000 photo, ceil(4000 / 1280) = 4, so it decodes at 1000x750 and is written
        // to a new file; the original file is kept.
        options.inSampleSize = (int) Math.ceil(Math.max(options.outWidth, options.outHeight) / (double) MAX_SIDE);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        File out = newFile();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        }
        return out;
    }

    private File newFile() {
        return new File(activity.getExternalCacheDir(), "photo_" + System.nanoTime() + ".jpg");
    }

    private Uri uriOf(File file) {
        // The uri uses the authority packageName + ".fileprovider". getUriForFile throws when no
        // FileProvider with that authority covers the external cache folder.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
