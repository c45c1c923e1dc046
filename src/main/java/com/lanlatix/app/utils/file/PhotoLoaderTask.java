/*
 * Performs one image load on a pool thread and posts the result as a PhotoRenderTask to the
 * request's Handler. run waits while the loader is paused, then, holding the URI's lock, either
 * loads unconditionally for only-load requests or only if the view still maps to this URI.
 * loadBitmap reads file URIs directly; for http and https it downloads into DiscCache once and
 * decodes from there. readFileBitmap decodes with optional subsampling and EXIF rotation.
 */
package com.lanlatix.app.utils.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPInputStream;

public class PhotoLoaderTask implements Runnable {
    private final PhotoLoader mThumbLoader;
    private final TaskInfo mTaskInfo;
    private final Handler mHandler;

    public PhotoLoaderTask(PhotoLoader thumbLoader, TaskInfo taskInfo, Handler handler) {
        mThumbLoader = thumbLoader;
        mTaskInfo = taskInfo;
        mHandler = handler;
    }

    @Override
    public void run() {
    	AtomicBoolean isPaused = mThumbLoader.isPaused();
        synchronized (isPaused) {
            // An if rather than a loop means a task woken by resume proceeds at once. An interrupt
            // ends the task without posting anything.
            if (isPaused.get()) {
                try {
                    isPaused.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        ReentrantLock mLock = mTaskInfo.mLock;
        // Holding the lock across download and decode makes a second task for the same URI wait,
        // then find the disc cache file present.
        mLock.lock();
        boolean load = false;
        Bitmap bitmap = null;
        try {
            load = mTaskInfo.mOnlyLoad || checkIsActual();
            if (load) {
                bitmap = loadBitmap(mTaskInfo.mUri, mTaskInfo.mReqSize);
            }
        } finally {
            mLock.unlock();
        }
        // A stale task posts nothing, while a load that produced null still posts so the listener
        // can get onLoadFailed.
        if (load) {
            PhotoRenderTask renderTask = new PhotoRenderTask(bitmap, mTaskInfo, mThumbLoader);
            mHandler.post(renderTask);
		}
    }

    static Bitmap loadBitmap(String uri, int reqSize) {
    	Uri u = Uri.parse(uri);
    	String scheme = u.getScheme();
    	if (scheme.equals(PhotoLoader.FILE_SCHEME)) {
    		File file = new File(u.getPath());
    		return readFileBitmap(file, reqSize);
		} else if (scheme.equals(PhotoLoader.HTTP_SCHEME)
				|| scheme.equals(PhotoLoader.HTTPS_SCHEME)) {
			// The cache file name is derived from the full URI string, so the same URL always maps
			// to the same file.
			File cacheFile = DiscCache.get(uri);
			if (!cacheFile.exists()) {
				loadUrlBitmap(cacheFile, uri);
			}
			return readFileBitmap(cacheFile, reqSize);
		} else {
			return null;
		}
	}

	private boolean checkIsActual() {
		// Compares references, not contents. It is true only when the view's recorded string is
		// the very object this task was built with, so binding the view again, even to an equal
		// string, makes older tasks stale.
		return mThumbLoader.getUriForView(mTaskInfo.mView) == mTaskInfo.mUri;
	}

    public static Bitmap readFileBitmap(File file, int reqSize) {
    	int rotate = 0;
        try {
			// Missing or unreadable EXIF data leaves rotate at 0. Only the 90, 180 and 270
			// orientations rotate, and other values decode as stored.
			ExifInterface exif = new ExifInterface(file.getAbsolutePath());
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90: rotate = 90; break;
			case ExifInterface.ORIENTATION_ROTATE_180: rotate = 180; break;
			case ExifInterface.ORIENTATION_ROTATE_270: rotate = 270; break;
			}
		} catch (IOException e) {
		}

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[32 * 1024];
        // RGB_565 uses two bytes per pixel and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(file);
            FileDescriptor fd = fis.getFD();
            if (reqSize > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(fd, null, options);
                // reqSize bounds both width and height, so the target is a square of that side.
                options.inSampleSize = scaleSize(options, reqSize, reqSize);
                options.inJustDecodeBounds = false;
            }
            bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
            if (rotate > 0) {
	            Matrix m = new Matrix();
	            // Rotation is about the centre, and createBitmap sizes its output to the rotated
	            // bounds, so 90 and 270 swap width and height.
	            m.setRotate(rotate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	            Bitmap rBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
	            		bitmap.getHeight(), m, true);
	            // createBitmap may return the source bitmap itself, which must then stay alive.
	            if (rBitmap != bitmap) {
	            	bitmap.recycle();
	            }
	            bitmap = rBitmap;
            }
        } catch (IOException e) {
            bitmap = null;
        } finally {
            IOHelper.closeQuietly(fis);
        }
        return bitmap;
    }
    
    @SuppressWarnings("unused")
	public static void loadUrlBitmap(File cacheFile, String uri) {
		FilterInputStream in = null;
		BufferedOutputStream out = null;
		HttpURLConnection con = null;
		try {
	        URL url = new URL(uri);
	        con = (HttpURLConnection) url.openConnection();
	        // Allows 5 seconds to connect and 20 seconds per read.
	        con.setConnectTimeout(5 * 1000);
	        con.setReadTimeout(20* 1000);
	        // The body is unwrapped as gzip only when the response's Content-Encoding says so.
	        con.setRequestProperty("Accept-Encoding", "gzip");
            con.connect();
	        String encode = con.getContentEncoding();
	        in = new BufferedInputStream(con.getInputStream(), 8 * 1024);
            if (encode != null && encode.equalsIgnoreCase("gzip")) {
            	in = new GZIPInputStream(in);
            }
            out = new BufferedOutputStream(new FileOutputStream(cacheFile), 8 * 1024);
            // A failed or partial download removes the incomplete file, because only existence
            // is checked when deciding whether a file is cached.
            IOHelper.copy(in, out);
		} catch (IOException e) {
			// The output is closed before deletion so the file is no longer held open when it is
			// removed.
			IOHelper.closeQuietly(out);
			cacheFile.delete();
		} finally {
			IOHelper.closeQuietly(in);
			IOHelper.closeQuietly(out);
			if (con != null) {
				con.disconnect();
			}
		}
	}
    
    /**
     * Rounds each side's ratio and keeps the smaller, so the side needing less shrinking stays
     * near the requested size. For example, 1600x1200 with reqSize 200 gives ratios 8 and 6 and
     * returns 6; BitmapFactory rounds that down to the power of two 4, decoding 400x300.
     */
    private static int scaleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int h = options.outHeight;
        int w = options.outWidth;
        int inSampleSize = 1;
        if (h > reqHeight || w > reqWidth) {
            final float disH = (float) h / (float) reqHeight;
            final float disW = (float) w / (float) reqWidth;
            // Rounding means small overshoots keep full size: a 280-pixel side against 200 gives
            // 1.4, which rounds to 1.
            inSampleSize = Math.round(disH);
            int disWC = Math.round(disW);
            if (inSampleSize >= disWC) {
                inSampleSize = disWC;
            }
        }
        return inSampleSize;
    }
}
