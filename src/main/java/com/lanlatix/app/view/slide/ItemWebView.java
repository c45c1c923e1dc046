package com.lanlatix.app.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A web view inside the lower page of a SlideDetailsLayout: while it can still scroll up it keeps
 * the touch for itself, so the layout only slides back once its content is at the top.
 */
public class ItemWebView extends WebView {

    public ItemWebView(Context context) {
        super(context);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // When not at the top, the parent may not intercept. At the top it may, so a downward
            // pull slides the layout back.
            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(-1));
        }
        return super.onTouchEvent(event);
    }
}
