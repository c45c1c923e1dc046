/*
 * Binds images from file, http or https URIs to views, loading them on a fixed pool of three
 * threads. bind records which URI each view last asked for, answers at once from a weakly keyed
 * memory cache, and otherwise submits a PhotoLoaderTask. That task checks the record before
 * loading, and its render step checks it again, so results for a view that was rebound meanwhile
 * are dropped. Per-URI locks serialize loads of one URI. pause and resume gate tasks that have not
 * started loading through the shared isPaused monitor.
 */
package com.lanlatix.app.utils.file;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class PhotoLoader {
    private static final int DEFAULT_THREAD_POOL_SIZE = 3;
    private static final int DEFAULT_THREAD_PRIORITY = Thread.NORM_PRIORITY - 1;
    
    public static final String HTTP_SCHEME = "http";
    public static final String HTTPS_SCHEME = "https";
    public static final String FILE_SCHEME = "file";
    
    private static PhotoLoader mInstance;
    
    private final AtomicBoolean isPaused = new AtomicBoolean(false);
    
    private ExecutorService mLoadExecutor = createExecutor();
    /**
     * Keyed by the view's hashCode, with the last URI bound to it as the value. PhotoRenderTask
     * removes the entry once the result is delivered.
     */
    private Map<Integer, String> mBindingViews = new ConcurrentHashMap<Integer , String>();
    /**
     * Weak keys let a lock entry disappear once nothing else references its URI string.
     */
    private Map<String, ReentrantLock> mUriLocks = new WeakHashMap<String, ReentrantLock>();
    /**
     * Bitmaps are held under weak URI keys, so an entry can disappear once its key string is no
     * longer referenced elsewhere.
     */
    private WeakHashMap<String, Bitmap> mMemCache = new WeakHashMap<String, Bitmap>();
    
    private PhotoLoader() {	}
    
    public static PhotoLoader getIntance() {
        if (mInstance == null) {
            mInstance = new PhotoLoader();
        }
        return mInstance;
    }

    public void bind(String uri, View view) {
    	bind(uri, view, null, 0);
    }
    
    public void bind(String uri, View view, int reqSize) {
    	bind(uri, view, null, reqSize);
    }
    
    public void bind(String uri, View view, LoadListener listener) {
    	bind(uri, view, listener, 0);
    }
    
    /**
     * A reqSize of 0 or less decodes at full size, because readFileBitmap subsamples only for
     * positive sizes.
     */
    public void bind(String uri, View view, LoadListener listener, int reqSize) {
		if (TextUtils.isEmpty(uri) || view == null) {
			return;
		}
		initExecutorIfNeed();
		// The URI is recorded before the cache lookup, so this bind supersedes any task still
		// queued for the same view.
		updateUriForView(view, uri);
    	Bitmap bmp = getMemCache(uri);
    	// A recycled cached bitmap is treated as a miss and loaded again.
    	if (bmp == null || bmp.isRecycled()) {
    		if (listener != null) {
    			listener.onLoadStart(uri);
    		}
    		// Clears any earlier image so it is not shown while this load runs.
    		if (view instanceof ImageView) {
    			((ImageView) view).setImageBitmap(null);
    		}
    		TaskInfo info = TaskInfo.builder()
    				.setUri(uri).setReqSize(reqSize)
    				.setBindView(view).setLisetner(listener)
    				.setLock(getLockForUri(uri));
    		// new Handler() attaches to the calling thread's Looper, so the render step runs on
    		// the thread that called bind.
    		PhotoLoaderTask task = new PhotoLoaderTask(this, info, new Handler());
    		mLoadExecutor.submit(task);
    	} else {
    		// When a listener is given, it alone receives the cached bitmap and the view is left
    		// untouched.
    		if (listener != null) {
    			listener.onLoadSuccess(uri, bmp);
    		} else if (view instanceof ImageView) {
    			((ImageView) view).setImageBitmap(bmp);
    		}
    	}
    }
    
    /**
     * No view is involved here. The task skips the staleness check, and its result never enters
     * the binding map or the memory cache.
     */
    public void loadImmediately(String uri, LoadListener listener, int reqSize) {
		if (TextUtils.isEmpty(uri)) {
			return;
		}
		initExecutorIfNeed();
		TaskInfo info = TaskInfo.builder()
				.setUri(uri).setLisetner(listener)
				.setReqSize(reqSize).setLock(getLockForUri(uri))
				.setIsOnlyLoad(true);
		PhotoLoaderTask task = new PhotoLoaderTask(this, info, new Handler());
		mLoadExecutor.submit(task);
    }
    
    /**
     * Tasks that reach run while paused wait on isPaused; loads already past that point carry on.
     */
    public void pause() {
        isPaused.set(true);
    }
    
    public void resume() {
        synchronized (isPaused) {
            isPaused.set(false);
            // Wakes every waiting task; the call sits inside the monitor, as wait and notify
            // require.
            isPaused.notifyAll();
        }
    }
    
    /**
     * After shutdown, the next bind or loadImmediately builds a fresh executor through
     * initExecutorIfNeed.
     */
    public void shutdown() {
    	if (mLoadExecutor != null) {
    		mLoadExecutor.shutdown();
    	}
    }

    AtomicBoolean isPaused() {
        return isPaused;
    }
    
    void putMemCache(String uri, Bitmap bitmap) {
    	if (bitmap != null) {
    		mMemCache.put(uri, bitmap);
    	}
    }
    
    Bitmap getMemCache(String uri) {
    	return mMemCache.get(uri);
    }
    
    String getUriForView(View view) {
    	String uri = mBindingViews.get(view.hashCode());
    	if (!TextUtils.isEmpty(uri)) {
    		return uri;
    	} else {
    		return null;
    	}
    }
    
    void cancelUriForView(View view) {
    	mBindingViews.remove(view.hashCode());
    }
    
    /**
     * The same URI yields the same lock while the map keeps it. Two tasks for one URI therefore
     * load in turn, and the second finds the disc cache file already written.
     */
    private ReentrantLock getLockForUri(String uri) {
    	ReentrantLock lock = mUriLocks.get(uri);
    	if (lock == null) {
    		lock = new ReentrantLock();
    		mUriLocks.put(uri, lock);
    	}
    	return lock;
    }
    
    private void updateUriForView(View view, String uri) {
    	mBindingViews.put(view.hashCode(), uri);
    }

    private void initExecutorIfNeed() {
    	if (mLoadExecutor == null || mLoadExecutor.isShutdown()) {
    		mLoadExecutor = createExecutor();
    	}
    }
    
    /**
     * Core and maximum sizes are both 3, so the pool never exceeds three threads and extra
     * requests wait in the deque.
     */
    private ExecutorService createExecutor() {
    	 LIFOBlockingDeque<Runnable> deque = new LIFOBlockingDeque<Runnable>();
    	 return new ThreadPoolExecutor(
    			 DEFAULT_THREAD_POOL_SIZE, DEFAULT_THREAD_POOL_SIZE,
    			 0L, TimeUnit.MILLISECONDS,deque,
    			 new DefaultThreadFactory(DEFAULT_THREAD_PRIORITY));
    }
    
    private static class DefaultThreadFactory implements ThreadFactory {
    	private static final AtomicInteger poolNumber = new AtomicInteger(1);
    	private final ThreadGroup group;
    	private final AtomicInteger threadNumber = new AtomicInteger(1);
    	private final String namePrefix;
    	private final int threadPriority;
    	
    	DefaultThreadFactory(int threadPriority) {
			this.threadPriority = threadPriority;
			SecurityManager s = System.getSecurityManager();
			// Threads join the security manager's group when one exists, otherwise the creating
			// thread's group.
			group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
			namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";
		}
    	
		public Thread newThread(Runnable r) {
			// Names look like pool-1-thread-1, and a stack size of 0 leaves the choice to the VM.
			Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
			// A thread inherits daemon status from its creator, so it is forced back to non-daemon
			// here.
			if (t.isDaemon()) {
				t.setDaemon(false);
			}
			// NORM_PRIORITY is 5, so loader threads run at 4, below normal-priority threads.
			t.setPriority(threadPriority);
			return t;
		}
    };
    
    public interface LoadListener {
    	void onLoadStart(String uri);
    	void onLoadSuccess(String uri, Bitmap bitmap);
    	void onLoadFailed(String uri);
    }
}
