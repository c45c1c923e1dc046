// Stand-in for the maker's CountDownButton (not served): a TextView that, once given a number of
// seconds, counts down once a second, showing the seconds left and refusing taps until it ends.
package com.nevermore.oceans.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownButton extends TextView {
    private int totalSecond;
    private CharSequence idleText;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (totalSecond > 0) {
                setText(totalSecond + "s");
                totalSecond--;
                postDelayed(this, 1000);
            } else {
                setText(idleText);
                setEnabled(true);
            }
        }
    };

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalSecond(int totalSecond) {
        removeCallbacks(tick);
        if (isEnabled()) {
            idleText = getText();
        }
        this.totalSecond = totalSecond;
        setEnabled(false);
        tick.run();
    }

    public int getTotalSecond() {
        return totalSecond;
    }
}
