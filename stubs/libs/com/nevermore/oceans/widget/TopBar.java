// Stand-in for the maker's com.nevermore.oceans TopBar (not published anywhere): only the members this app calls.
package com.nevermore.oceans.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A bar whose right end is a tappable text (other children placed by their own layout gravity). */
public class TopBar extends FrameLayout {

    private final TextView rightText;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        rightText.setPadding(pad, pad, pad, pad);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // The layout's android:text is the right end's first text.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        rightText.setText(a.getText(0));
        a.recycle();
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
