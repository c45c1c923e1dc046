/*
 * Fades a view in or out with a 400 ms alpha animation, reached through one lazily created shared
 * instance. Each method first checks the view's current visibility, so a call that would not
 * change it does nothing.
 */
package com.lanlatix.app.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * @Description:动画工具类
 */
public class AnimationUtils {

    /**
     * Volatile so a thread that sees a non-null value also sees a fully constructed object under
     * the double-checked locking in getInstance.
     */
    private static volatile AnimationUtils instance;

    private AnimationUtils() {
    }

    public static AnimationUtils getInstance(){
        // The first check skips the lock once the instance exists; the second stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (AnimationUtils.class) {
                if (instance == null) {
                    instance = new AnimationUtils();
                }
            }
        }
        return instance;
    }

    /** 渐变显示view */
    public void fadeIn(View v){
        if(v.getVisibility()==View.VISIBLE){
            return;
        }
        v.setEnabled(true);
        v.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0,1);
        animation.setDuration(400);
        v.startAnimation(animation);
    }

    /** 渐变隐藏view */
    public void fadeOut(View v){
        if(v.getVisibility()!= View.VISIBLE){
            return;
        }
        // Disabled before hiding so the view stops taking input while it fades.
        v.setEnabled(false);
        Animation animation = new AlphaAnimation(1,0);
        animation.setDuration(400);
        v.startAnimation(animation);
        // Set right after the animation starts, so a repeated fadeOut returns at the visibility
        // check and a later fadeIn can show the view again.
        v.setVisibility(View.GONE);
    }
}
