package com.lanlatix.app.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space (in dp) below every row of a list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // space is in dp; e.g. 10 at density 2.5 gives 25 px, below every item including the last.
        outRect.bottom = (int) (space * view.getResources().getDisplayMetrics().density);
    }
}
