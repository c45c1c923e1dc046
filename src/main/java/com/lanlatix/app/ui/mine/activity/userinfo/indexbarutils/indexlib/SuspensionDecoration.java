/*
 * Works in the three RecyclerView decoration passes. getItemOffsets reserves title space above
 * each row that starts a letter group, onDraw paints titles into that space, and onDrawOver paints
 * the first visible row's letter on top at the list's top edge. All three rely on tagAt, which
 * maps an adapter position to mDatas by subtracting headerViewCount. The chained setters set
 * height, colours, font size, header count and data. mTitleHeight starts at 0, so no title space
 * is reserved until setmTitleHeight is called.
 */
package com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.indexlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatix.app.utils.widget.BaseIndexPinyinBean;

import java.util.List;

/**
 * Draws the index letter as a title above the first row of each letter, and keeps the current
 * letter's title pinned at the top of the list while scrolling. Header rows (the first
 * headerViewCount positions) get no title.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    /**
     * mDatas lines up with the adapter's rows after the headers: index i here is adapter position
     * headerViewCount + i.
     */
    private List<? extends BaseIndexPinyinBean> mDatas;
    private int mTitleHeight;
    private int colorTitleBg;
    private int colorTitleFont;
    private int headerViewCount;
    /**
     * 16dp converted to pixels, for example 48 px at density 3.0. This is the text's inset from
     * the list's own left padding.
     */
    private final int paddingLeft;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        paddingLeft = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        colorTitleBg = color;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int color) {
        colorTitleFont = color;
        return this;
    }

    /**
     * Must equal the number of header rows placed before the data, for example a wrapper's
     * getHeaderViewCount, or every title shifts by the difference.
     */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * Keeps the new reference. Call it when the adapter's list object is replaced, or titles keep
     * following the old list.
     */
    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    /** The letter of the row at the adapter position, or null for headers and unknown rows. */
    private String tagAt(int position) {
        // Example: with 2 headers, position 5 reads index 3. Positions 0 and 1, and NO_POSITION
        // (-1), give an index below 0 and so return null.
        int index = position - headerViewCount;
        if (mDatas == null || index < 0 || index >= mDatas.size()) {
            return null;
        }
        return mDatas.get(index).getBaseIndexTag();
    }

    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        // A row starts a group when it is the first data row or its letter differs from the row
        // above. For tags A, A, B this gives true, false, true. Headers and unknown rows never
        // start one because tagAt returns null for them.
        return tag != null && (position - headerViewCount == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are asked for each child during layout, so the title height enters the layout
        // here, and onDraw later paints into exactly this gap.
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsGroup(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                // child.getTop() is the row's top after the offset, so top minus mTitleHeight
                // places the title in the gap reserved above the row.
                drawTitle(c, parent, child.getTop() - mTitleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only a LinearLayoutManager is asked for the first visible position, so lists using other
        // managers get no pinned title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // This can be NO_POSITION or a header position. tagAt turns both into null, and then
        // nothing is pinned.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String tag = tagAt(position);
        if (tag != null) {
            // onDrawOver runs after the children are drawn, so this title covers whatever row or
            // title is scrolled beneath the top padding.
            drawTitle(c, parent, parent.getPaddingTop(), tag);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(colorTitleBg);
        // The background fills the width between the list's left and right padding, mTitleHeight
        // tall from top.
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, paint);
        paint.setColor(colorTitleFont);
        // Measuring the text gives its height, which centres the baseline. For example, title
        // height 30, text height 12 and top 0 give a baseline at 15 + 6 = 21.
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        c.drawText(tag, parent.getPaddingLeft() + paddingLeft, top + mTitleHeight / 2f + bounds.height() / 2f, paint);
    }
}
