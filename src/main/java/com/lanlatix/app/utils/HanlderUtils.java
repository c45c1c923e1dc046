/*
 * Schedules delayed tasks on one shared Handler through a holder-class singleton. delayExecute
 * remembers the task it posts so that clearHanlder can cancel it.
 */
package com.lanlatix.app.utils;

import android.os.Handler;

/**
 * @Describe: 线程任务工具类
 */

public class HanlderUtils {

    public static final long MILLIS = 1000;

    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance and throws if
     * that thread has none, so call it on the main thread first.
     */
    public Handler handler = new Handler();
    public  Runnable runnable = null;

    public static final HanlderUtils getInstance() {
        return HanlderUtilsHolder.INSTANCE;
    }

    private static class HanlderUtilsHolder {
        private static final HanlderUtils INSTANCE = new HanlderUtils();
    }

    /**
     * 执行任务
     * @param mRunnable，事件
     * @param after,延迟多少时间执行
     */
    public void delayExecute(Runnable mRunnable, long after) {
        // Only the most recent task is remembered, so clearHanlder cannot cancel tasks posted by
        // earlier calls.
        runnable = mRunnable;
        handler.postDelayed(mRunnable, after);
    }

    /**
     * 清除上个任务
     */
    public void clearHanlder() {
        if (runnable!=null){
            handler.removeCallbacks(runnable);
        }
    }
}
