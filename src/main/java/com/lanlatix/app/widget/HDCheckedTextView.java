package com.lanlatix.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

/**
 * A text view with a checked state (the shop's favourite mark): setChecked switches the state,
 * and a background or text colour with state_checked shows it.
 */
public class HDCheckedTextView extends AppCompatCheckedTextView {

    /**
     * Adds no behaviour; the constructors let it be built in code or inflated from XML, with or
     * without a default style.
     */
    public HDCheckedTextView(Context context) {
        super(context);
    }

    public HDCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HDCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
