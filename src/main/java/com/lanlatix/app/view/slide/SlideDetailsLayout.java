package com.lanlatix.app.view.slide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked one above the other, each as tall as the layout: the first child (the goods)
 * and the second (its picture and text details). Pulling up past the end of the first page slides
 * the second one in (OPEN); pulling down at the top of the second slides back (CLOSE). The
 * listener hears each change of status.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        /**
         * CLOSE shows the first page, OPEN the second.
         */
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /** Part of the height a pull must pass for the pages to switch. */
    private static final float SWITCH_PART = 0.2f;

    private final int touchSlop;
    private OnSlideDetailsListener listener;
    private Status status = Status.CLOSE;
    private float downY;
    private float offset;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A pull must pass this distance before it is taken from the children, so taps still reach
        // them.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Each page is exactly the layout's size.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // E.g. with height 1000, CLOSE with offset -300 puts the first page at -300, and OPEN with
        // offset 700 gives the same place. Only the first two children are laid out.
        int top = (int) offset - (status == Status.OPEN ? height : 0);
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top + i * height, r - l, top + (i + 1) * height);
        }
    }

    private View page(int index) {
        return getChildCount() > index ? getChildAt(index) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Kept here too because, once a move is intercepted, onTouchEvent never sees this
                // down event.
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (status == Status.CLOSE && dy < -touchSlop && page(0) != null && !page(0).canScrollVertically(1)) {
                    return true;
                }
                if (status == Status.OPEN && dy > touchSlop && page(1) != null && !canScrollUp(page(1))) {
                    return true;
                }
                break;
        }
        return false;
    }

    private boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only a visible, non-empty child spanning the full width counts, such as a web
                // view filling the second page.
                if (child.getVisibility() == VISIBLE && child.getHeight() > 0 && child.getLeft() <= 0
                        && child.getRight() >= group.getWidth() && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // When closed, the pages only follow an upward pull; when open, only a downward
                // one.
                offset = status == Status.CLOSE ? Math.min(0, dy) : Math.max(0, dy);
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // E.g. with height 1000, the pull must pass 200 px.
                boolean passed = Math.abs(offset) > getHeight() * SWITCH_PART;
                if (passed) {
                    Status next = status == Status.CLOSE ? Status.OPEN : Status.CLOSE;
                    // The offset is kept against the new status so the pages go on from where they are.
                    offset += next == Status.OPEN ? getHeight() : -getHeight();
                    status = next;
                    if (listener != null) {
                        listener.onStatucChanged(status);
                    }
                }
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Slides the pages from the present offset to where the status puts them. */
    private void settle() {
        // A new animator per release runs the offset to 0 in 250 ms and lays out each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }
}
