/*
 * Chooses an app-private files directory for saved images, reports external storage state,
 * rescales an image into that directory, and computes hex MD5 digests of files. initialze must run
 * before getImageFile or scaleImage, because both build paths from the stored directory. Both
 * storage flags are recomputed from Environment on every availability query, so they always
 * reflect the current mount state.
 */
package com.lanlatix.app.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileHelper {
	private static String mDirPath;
	private static boolean mExternalStorageAvailable;
	private static boolean mExternalStorageWriteable;
	
	public static void initialze(Context context) {
		if (isExternalWriteable()) {
			// External is chosen only when updateStorageState saw MEDIA_MOUNTED; a read-only mount
			// still falls back to internal storage.
			mDirPath = context.getExternalFilesDir(null).getAbsolutePath();
		} else {
			mDirPath = context.getFilesDir().getAbsolutePath();
		}
	}
	
	public static File getImageFile(String fileName) {
		return new File(mDirPath, fileName);
	}
	
	public static void scaleImage(String filePath, String targetName) {
		Uri uri = Uri.parse(filePath);
		String path = uri.getPath();
		// Decodes with a 200-pixel bound and EXIF rotation through the loader's decoder, then
		// rewrites the image as JPEG at quality 90 under targetName.
		Bitmap bitmap = PhotoLoaderTask.readFileBitmap(new File(path), 200);
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(getImageFile(targetName));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
		} catch (IOException e) {
		} finally {
			IOHelper.closeQuietly(os);
		}
	}
	
	public static String getFileMD5(File file) {
		// Directories and missing paths return null without opening anything.
		if (!file.isFile()) {
			return null;
		}
		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			// Reads 1 KB at a time, so the file is never held in memory whole.
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Signum 1 keeps the digest positive, and the hex is zero-padded to 32 characters.
		BigInteger bigInt = new BigInteger(1, digest.digest());
		// For example, a digest starting with a zero byte still prints as 32 characters, beginning
		// with "00".
		return String.format("%032x", bigInt);
	}
	
    public static boolean isExternalAvailable() {
        updateStorageState();
        return mExternalStorageAvailable;
    }
    
    public static boolean isExternalWriteable() {
        updateStorageState();
        return mExternalStorageAvailable && mExternalStorageWriteable;
    }

    /**
     * Mounted sets both flags, mounted read-only sets only availability, and every other state
     * clears both.
     */
    private static void updateStorageState() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
    }
}
