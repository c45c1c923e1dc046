package com.lanlatix.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

/**
 * One line of a list row naming a goods item or a specification.
 */
public class SpecView extends AppCompatTextView {

    /**
     * With only a code constructor, this view cannot be inflated from layout XML.
     */
    public SpecView(Context context) {
        super(context);
    }

    public void setSpec(String spec) {
        setText(spec);
    }
}
