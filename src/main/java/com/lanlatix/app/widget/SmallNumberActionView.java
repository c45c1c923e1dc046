package com.lanlatix.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods page's quantity picker: the same "-", number, "+" row as NumberActionView.
 */
public class SmallNumberActionView extends NumberActionView {

    /**
     * Only constructors; everything it does comes from NumberActionView unchanged.
     */
    public SmallNumberActionView(Context context) {
        super(context);
    }

    /**
     * The attrs constructor is what lets layout XML inflate this view.
     */
    public SmallNumberActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
