// Stand-in for the maker's com.nevermore.oceans EnterLayout (not published anywhere): only the members this app calls.
package com.nevermore.oceans.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An entry row showing a content text at its end; taps go to its own OnClickListener. */
public class EnterLayout extends LinearLayout {

    private final TextView content;

    public EnterLayout(Context context) {
        this(context, null);
    }

    public EnterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // children declared in the layout come first; the content stays at the end of the row
        removeView(content);
        addView(content);
    }

    public void setContent(String text) {
        content.setText(text);
    }
}
