package com.lanlatix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small quantity picker: a minus button, the number and a plus button. The buttons do not
 * change the number themselves; they hand the number shown to the listener set for them, which
 * decides the new text.
 */
public class SmallNumberActionView extends LinearLayout {

    public interface OnNumberClickListener {
        void onClick(int number);
    }

    private final TextView tvDecrease;
    private final TextView tvNumber;
    private final TextView tvIncrease;

    public SmallNumberActionView(Context context) {
        this(context, null);
    }

    public SmallNumberActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvDecrease = button(context, "-");
        tvNumber = button(context, "1");
        tvIncrease = button(context, "+");
        addView(tvDecrease);
        addView(tvNumber);
        addView(tvIncrease);
    }

    private TextView button(Context context, String text) {
        TextView textView = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    public void setText(String text) {
        tvNumber.setText(text);
    }

    public CharSequence getText() {
        return tvNumber.getText();
    }

    private int number() {
        try {
            return Integer.parseInt(tvNumber.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public void setBtnDecrease(OnNumberClickListener listener) {
        tvDecrease.setOnClickListener(v -> listener.onClick(number()));
    }

    public void setBtnIncrease(OnNumberClickListener listener) {
        tvIncrease.setOnClickListener(v -> listener.onClick(number()));
    }
}
