package com.lanlatix.app.utils.file;

import android.view.View;

import java.util.concurrent.locks.ReentrantLock;

/**
 * What one PhotoLoaderTask loads: the uri, the wanted size, the view it is for (or only a
 * listener), and the per-uri lock. Built with the chained setters from builder().
 */
class TaskInfo {
    String mUri;
    int mReqSize;
    View mView;
    PhotoLoader.LoadListener mListener;
    /**
     * Tasks for the same uri must share one lock instance; a lock only keeps apart the tasks that
     * hold the same object.
     */
    ReentrantLock mLock;
    boolean mOnlyLoad;

    /**
     * Each call gives a new TaskInfo; fields left unset stay null, 0 or false.
     */
    static TaskInfo builder() {
        return new TaskInfo();
    }

    TaskInfo setUri(String uri) {
        mUri = uri;
        return this;
    }

    TaskInfo setReqSize(int reqSize) {
        mReqSize = reqSize;
        return this;
    }

    TaskInfo setBindView(View view) {
        mView = view;
        return this;
    }

    TaskInfo setLisetner(PhotoLoader.LoadListener listener) {
        mListener = listener;
        return this;
    }

    TaskInfo setLock(ReentrantLock lock) {
        mLock = lock;
        return this;
    }

    TaskInfo setIsOnlyLoad(boolean onlyLoad) {
        mOnlyLoad = onlyLoad;
        return this;
    }
}
