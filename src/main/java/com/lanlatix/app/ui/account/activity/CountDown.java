/*
 * Wraps Android's CountDownTimer so that one replaceable listener gets each tick and the finish
 * callback, while a flag records whether a countdown is running.
 */
package com.lanlatix.app.ui.account.activity;

import android.os.CountDownTimer;

public class CountDown extends CountDownTimer {

    private OnCountListener listener;

    /**
     * Starts true so a new timer counts as finished and can be started; onTick clears it and
     * onFinish sets it again.
     */
    private boolean isFinished = true;

    public boolean isFinished() {
        return isFinished;
    }

    public CountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        isFinished = false;
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        isFinished = true;
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void setListener(OnCountListener listener) {
        this.listener = listener;
    }

    public interface OnCountListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
