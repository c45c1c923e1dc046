/*
 * A click on save writes the bitmap on the main thread, then reports the folder or a failure in a
 * toast; the dialog closes in either case.
 */
package com.lanlatix.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bottom dialog offered on a long press of a big image: "保存图片" writes the bitmap as a JPEG into
 * the public Pictures folder (DIR inside it) and tells the media scanner, "取消" closes.
 */
public class SaveImageDialog extends Dialog {

    public static final String DIR = "lanlatix";

    private final Bitmap bitmap;

    public SaveImageDialog(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because asking for a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_save_image);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The dialog spans the full width, takes its own height and sits on the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.dialog_save_image_tv_save).setOnClickListener(v -> {
            File file = save();
            if (file == null) {
                ToastUtils.showShort("保存失败");
            } else {
                // The scan broadcast lets the gallery list the new file.
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtils.showShort("图片已保存到" + file.getParent());
            }
            dismiss();
        });
        findViewById(R.id.dialog_save_image_tv_cancel).setOnClickListener(v -> dismiss());
    }

    private File save() {
        // A missing bitmap, a folder that cannot be made or a write error all give null, which the
        // click shows as 保存失败.
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // A millisecond time stamp names the file, so repeated saves do not clash unless they fall
        // within one millisecond.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the JPEG as close to the bitmap as the format allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
