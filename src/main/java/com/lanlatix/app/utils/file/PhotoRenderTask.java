package com.lanlatix.app.utils.file;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class PhotoRenderTask implements Runnable {
    private final Bitmap mBitmap;
    private final TaskInfo mTaskInfo;
	private final PhotoLoader mThumbLoader;

    public PhotoRenderTask(Bitmap bitmap, TaskInfo taskInfo, PhotoLoader thumbLoader) {
        mBitmap = bitmap;
        mTaskInfo = taskInfo;
        mThumbLoader = thumbLoader;
    }

    /**
     * Only-load results always go to the listener; bound results are used only if the view still
     * maps to the same URI object. A null bitmap is reported as a failed load.
     */
    public void run() {
    	if (mTaskInfo.mOnlyLoad) {
    		if (mTaskInfo.mListener != null && mBitmap == null) {
    			mTaskInfo.mListener.onLoadFailed(mTaskInfo.mUri);
    		} else if (mTaskInfo.mListener != null) {
    			mTaskInfo.mListener.onLoadSuccess(mTaskInfo.mUri, mBitmap);
    		}
    	} else if (mTaskInfo.mUri == mThumbLoader.getUriForView(mTaskInfo.mView)) {
    		if (mTaskInfo.mListener != null && mBitmap == null) {
    			mTaskInfo.mListener.onLoadFailed(mTaskInfo.mUri);
    		} else if (mTaskInfo.mListener != null) {
    			mTaskInfo.mListener.onLoadSuccess(mTaskInfo.mUri, mBitmap);
    		} else if (mTaskInfo.mView instanceof ImageView) {
    			((ImageView) mTaskInfo.mView).setImageBitmap(mBitmap);
    		}
    		// The binding is removed after rendering, and the bitmap is cached; a null bitmap is
    		// not cached.
    		mThumbLoader.cancelUriForView(mTaskInfo.mView);
    		mThumbLoader.putMemCache(mTaskInfo.mUri, mBitmap);
    	}
    }
}
