/*
 * Prepends header rows to an inner adapter. Positions below getHeaderViewCount are headers, and
 * all others are shifted down by that count and passed to the inner adapter. Each header's layout
 * id also serves as its view type, which is how onCreateViewHolder tells header holders from inner
 * ones.
 */
package com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.util;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Wraps an adapter to put header rows above its rows. A header is a layout id with the data it
 * shows; onBindHeaderHolder binds it. The wrapped adapter's rows follow unchanged; notify this
 * wrapper when they change.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter mInnerAdapter;
    /**
     * Keys are header layout ids and values are the data bound to them. SparseArray keeps its keys
     * sorted, so headers appear in ascending layout-id order, not in the order they were added.
     */
    private final SparseArray<Object> mHeaderDatas = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    public int getHeaderViewCount() {
        return mHeaderDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            // Returning the layout id as the view type lets onCreateViewHolder inflate it
            // directly. An inner view type equal to a header layout id would be inflated as that
            // header.
            return mHeaderDatas.keyAt(position);
        }
        // Example: with 2 headers, position 5 maps to inner position 3.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderDatas.indexOfKey(viewType) >= 0) {
            return ViewHolder.createViewHolder(parent.getContext(), parent, viewType);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            // Header holders were built by ViewHolder.createViewHolder in onCreateViewHolder, so
            // the cast to this package's ViewHolder holds.
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderDatas.keyAt(position), mHeaderDatas.valueAt(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        // The total is headers plus inner rows. For example, 2 headers over 10 rows gives 12.
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
