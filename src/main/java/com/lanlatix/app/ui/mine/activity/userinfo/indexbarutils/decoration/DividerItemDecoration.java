package com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.decoration;

import android.content.Context;

/**
 * A line between the rows of the index-bar list (the support library's divider).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    /**
     * orientation takes the support library's HORIZONTAL or VERTICAL constant.
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
