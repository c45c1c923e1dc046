package com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Taps on the rows of a CommonAdapter, with the row's item and position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    /**
     * Return true to consume the long press.
     */
    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
