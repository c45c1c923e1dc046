package com.lanlatix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity row: "-", the number, "+". The buttons do not change the number themselves; they
 * hand the number shown to their listener, which asks for the change and shows the answer.
 */
public class NumberActionView extends LinearLayout {

    private final TextView btnDecrease;
    private final TextView tvNumber;
    private final TextView btnIncrease;

    public NumberActionView(Context context) {
        this(context, null);
    }

    public NumberActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = button(context, "-");
        // The number is built like the buttons but gets no click listener; it starts at 1.
        tvNumber = button(context, "1");
        btnIncrease = button(context, "+");
        addView(btnDecrease);
        addView(tvNumber);
        addView(btnIncrease);
    }

    private TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        // 8 dp; e.g. density 2 gives 16 px sideways and 8 px above and below.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    public void setText(String number) {
        tvNumber.setText(number);
    }

    public String getText() {
        return tvNumber.getText().toString();
    }

    public void setBtnDecrease(OnNumberListener listener) {
        // The shown text must be a whole number, or parsing throws in the click; the listener gets
        // it unchanged and shows any new number with setText.
        btnDecrease.setOnClickListener(v -> listener.onNumber(Integer.parseInt(getText())));
    }

    public void setBtnIncrease(OnNumberListener listener) {
        btnIncrease.setOnClickListener(v -> listener.onNumber(Integer.parseInt(getText())));
    }

    public interface OnNumberListener {
        /**
         * @param number the number shown when the button was tapped
         */
        void onNumber(int number);
    }
}
