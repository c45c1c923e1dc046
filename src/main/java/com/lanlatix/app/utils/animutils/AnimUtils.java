/*
 * addShopCart moves the given ImageView from its current parent into the window's decor view, so
 * it flies above every other view. It then moves the image with a 500 ms animator from 0 to 1, and
 * removes it before calling the listener.
 */
package com.lanlatix.app.utils.animutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The add-to-cart animation: the goods picture flies in an arc from the button pressed to the
 * cart icon, and once it lands the callback runs (the screen sends the add-to-cart then).
 */
public class AnimUtils {

    public interface OnAnimEndListener {
        void onAnimEnd();
    }

    private final Activity activity;
    private final View startView;
    private final View endView;
    private final ImageView imageView;

    public AnimUtils(Activity activity, View startView, View endView, ImageView imageView) {
        this.activity = activity;
        this.startView = startView;
        this.endView = endView;
        this.imageView = imageView;
    }

    public void addShopCart(OnAnimEndListener listener) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] rootAt = new int[2];
        int[] startAt = new int[2];
        int[] endAt = new int[2];
        // All positions are read in window coordinates and made relative to the decor view that
        // will hold the image.
        root.getLocationInWindow(rootAt);
        startView.getLocationInWindow(startAt);
        endView.getLocationInWindow(endAt);
        float startX = startAt[0] - rootAt[0] + startView.getWidth() / 2f;
        // The flight starts at the middle of the start view's top edge and ends at the centre of
        // the end view.
        float startY = startAt[1] - rootAt[1];
        float endX = endAt[0] - rootAt[0] + endView.getWidth() / 2f;
        float endY = endAt[1] - rootAt[1] + endView.getHeight() / 2f;

        // A view can have only one parent, so adding it to the root while it still has one would
        // throw.
        if (imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Without layout params, the image gets 80 by 80 pixels.
        root.addView(imageView, new FrameLayout.LayoutParams(params != null ? params.width : 80, params != null ? params.height : 80));

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            // x moves evenly while y follows a curve that first rises, which draws the arc
            imageView.setX(startX + (endX - startX) * t - imageView.getWidth() / 2f);
            // Halfway, at t = 0.5, x has covered half the distance and y only a quarter.
            // Subtracting half the image size centres the image on the path point.
            imageView.setY(startY + (endY - startY) * t * t - imageView.getHeight() / 2f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(imageView);
                listener.onAnimEnd();
            }
        });
        animator.start();
    }
}
