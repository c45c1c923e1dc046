/*
 * The constructor looks up the title bar views in the screen's current layout and makes the bar
 * visible, so it has to run after setContentView. Each setter changes one view and returns this,
 * which lets calls be chained.
 */
package com.lanlatix.app.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatix.app.R;

/**
 * Fills the title bar that BaseActivity puts above every screen, and shows it.
 */
public class TitleBuilder {

    private final Activity activity;
    private final View titleBar;
    private final TextView tvMiddle;
    private final ImageView ivLeft;
    private final View relLeft;
    private final TextView tvRight;
    private final View relRight;
    private final View viewLine;

    public TitleBuilder(Activity activity) {
        this.activity = activity;
        titleBar = activity.findViewById(R.id.title_bar);
        tvMiddle = activity.findViewById(R.id.title_tv_middle);
        ivLeft = activity.findViewById(R.id.title_iv_left);
        relLeft = activity.findViewById(R.id.title_rel_left);
        tvRight = activity.findViewById(R.id.title_tv_right);
        relRight = activity.findViewById(R.id.title_rel_right);
        viewLine = activity.findViewById(R.id.title_view_line);
        titleBar.setVisibility(View.VISIBLE);
    }

    public TitleBuilder setMiddleTitleBgRes(String title) {
        // Only the text changes here; colours stay as the layout or an earlier call left them.
        tvMiddle.setText(title);
        return this;
    }

    /**
     * Also colours the title text and the bar's background.
     */
    public TitleBuilder setMiddleTitleBgRes(String title, int textColorRes, int backgroundColorRes) {
        tvMiddle.setText(title);
        // textColorRes is a colour resource id resolved here, while backgroundColorRes is passed
        // to the bar as a resource id.
        tvMiddle.setTextColor(activity.getResources().getColor(textColorRes));
        titleBar.setBackgroundResource(backgroundColorRes);
        return this;
    }

    public TitleBuilder setLeftImageRes(int resId) {
        ivLeft.setImageResource(resId);
        return this;
    }

    public TitleBuilder setLeftRelativeLayoutListener(View.OnClickListener listener) {
        // This replaces any click listener on the left area, and the screen stays open unless the
        // listener closes it.
        relLeft.setOnClickListener(listener);
        return this;
    }

    /**
     * The listener is told of the tap, then the screen closes.
     */
    public TitleBuilder setleftRelativeLayoutListener(View.OnClickListener listener) {
        relLeft.setOnClickListener(v -> {
            listener.onClick(v);
            // finish comes after the listener, so the listener still runs on an open screen.
            activity.finish();
        });
        return this;
    }

    public TitleBuilder setRightText(String text) {
        tvRight.setText(text);
        return this;
    }

    public TitleBuilder setRightRelativeLayoutListener(View.OnClickListener listener) {
        relRight.setOnClickListener(listener);
        return this;
    }

    public TitleBuilder setViewLine(boolean show) {
        // GONE also frees the line's space in the layout.
        viewLine.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }
}
