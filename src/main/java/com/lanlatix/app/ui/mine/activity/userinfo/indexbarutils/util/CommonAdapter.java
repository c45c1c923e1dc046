/*
 * A generic single-layout RecyclerView adapter. onCreateViewHolder inflates mLayoutId through
 * ViewHolder.createViewHolder and attaches the tap and long-press handlers once per holder.
 * onBindViewHolder passes the item at each position to the subclass's convert, and getItemCount
 * reads mDatas. The handlers look up the item when the tap happens, so they use the holder's
 * current position after rows move or are reused.
 */
package com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * One layout per row; convert binds an item to its row. Row taps go to the OnItemClickListener.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    /**
     * The list is stored as the reference passed in. After changing it, or calling setDatas, the
     * adapter must be notified for the list to redraw.
     */
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        holder.getConvertView().setOnClickListener(v -> {
            // The position is read at tap time, not when the holder is created, because one holder
            // serves many rows. NO_POSITION during a pending layout update is skipped.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
            }
        });
        holder.getConvertView().setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            // The long press counts as handled only when a listener exists, the position is valid
            // and the listener returns true. Otherwise it returns false, which reports the press
            // as not consumed.
            return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before its data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }
}
