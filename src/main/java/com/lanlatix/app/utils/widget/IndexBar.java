/*
 * Draws the index letters in equal rows down the view's height and maps a touch's y to one of
 * those rows, so drawing and touching share the same cell size. The setters chain, but
 * setNeedRealIndex must be called before setmSourceDatas, because the letter list is only rebuilt
 * inside setmSourceDatas. On a touch, select finds the first item carrying the touched letter and
 * asks the layout manager to scroll that item to the top.
 */
package com.lanlatix.app.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter column beside a sorted list: touching a letter shows it in the pressed TextView and
 * scrolls the list to the first item under that letter. With setNeedRealIndex(true) only the
 * letters that the items have are listed.
 */
public class IndexBar extends View {

    /**
     * The default letters, used unless setmSourceDatas rebuilds the list with needRealIndex set;
     * "#" comes last, matching the order the data helper sorts in.
     */
    private static final List<String> ALL = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IndexBarDataHelper dataHelper = new IndexBarDataHelper();
    /**
     * A copy of ALL, so replacing or editing this list never touches the shared constant.
     */
    private List<String> indexDatas = new ArrayList<>(ALL);
    private List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    private boolean needRealIndex;
    private int headerViewCount;
    /**
     * Both of these are optional: without the TextView no letter is shown, and without the layout
     * manager touching a letter does not scroll.
     */
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        this.pressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Rows above the items (list headers), skipped when scrolling to a letter. */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBarDataHelper getDataHelper() {
        return dataHelper;
    }

    /** The items, already sorted by the data helper. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        if (needRealIndex) {
            // Letters are taken in list order, one per distinct tag, so sorted items give them in
            // letter order with "#" last, and items with a null tag add nothing. If no item has a
            // tag, the list is empty and the bar neither draws nor takes touches.
            indexDatas = new ArrayList<>();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                if (bean.getBaseIndexTag() != null && !indexDatas.contains(bean.getBaseIndexTag())) {
                    indexDatas.add(bean.getBaseIndexTag());
                }
            }
        }
        requestLayout();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexDatas.isEmpty()) {
            return;
        }
        // Each letter gets an equal share of the padded height; for example, 540px with no padding
        // and 27 letters gives 20px cells.
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            // Centres the text in its cell: ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline below the cell centre, which is at 10px for row 0 in the
            // example above.
            float baseline = getPaddingTop() + cell * i + cell / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) {
            // With no letters the touch is not taken, so it passes on to the views below.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
                // Uses the same cell size as onDraw so a touch hits the drawn letter: y=105 with
                // 20px cells gives index 5, "F". Touches above or below the bar are clamped to the
                // first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(indexDatas.size() - 1, index));
                select(indexDatas.get(index));
                return true;
            default:
                // Any other action, such as lift or cancel, hides the pressed letter; returning
                // true keeps the bar the target of the whole gesture.
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    /** Shows the letter and scrolls to its first item. */
    private void select(String letter) {
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(View.VISIBLE);
            pressedShowTextView.setText(letter);
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            // Only the first item with this tag is used; a letter that no item has shows in the
            // TextView but does not scroll. headerViewCount moves the position past the header
            // rows.
            if (letter.equals(sourceDatas.get(i).getBaseIndexTag())) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                }
                return;
            }
        }
    }
}
