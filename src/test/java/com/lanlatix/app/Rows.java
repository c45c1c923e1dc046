/*
 * Test helpers over list screens: reading rows and texts out of a RecyclerView, counting its
 * items, and dragging a SmartRefreshLayout as a finger would to load more.
 */
package com.lanlatix.app;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/** Reads the rows of a list screen: lays the list out tall enough to hold every row. */
public final class Rows {

    private Rows() {
    }

    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 measure lets the list bind a holder for every position that fits,
        // so rows beyond a normal screen can be found; a position past that height has no holder
        // and the return line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The texts shown under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty TextViews add nothing, and since TextView is not a ViewGroup, neither branch
        // recurses into them.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A finger pulling the list up from low in it, as for its next page. */
    public static void pullUp(SmartRefreshLayout layout) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 350, 0));
        // Fifteen moves of 20 px, from 330 up to 50, all stamped with the down time.
        for (int y = 330; y >= 50; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 50, 0));
    }

    public static int count(RecyclerView list) {
        // No adapter yet counts as an empty list, so waits can poll this before data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
