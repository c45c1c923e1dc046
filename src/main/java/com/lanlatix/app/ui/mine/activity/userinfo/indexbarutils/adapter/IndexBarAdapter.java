/*
 * Binds each IndexBarBean to one row of a CommonAdapter list. The base class inflates the given
 * layoutId for every row and calls convert with that row's item, which writes the city name into
 * the row.
 */
package com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.adapter;

import android.content.Context;

import com.lanlatix.app.R;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.bean.IndexBarBean;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.util.CommonAdapter;
import com.lanlatix.app.ui.mine.activity.userinfo.indexbarutils.util.ViewHolder;

import java.util.List;

/**
 * The cities of the index-bar list, one name per row.
 */
public class IndexBarAdapter extends CommonAdapter<IndexBarBean> {

    public IndexBarAdapter(Context context, int layoutId, List<IndexBarBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, IndexBarBean indexBarBean) {
        // setText looks the view up through the holder's id cache, so the layout passed as
        // layoutId must contain this text view id.
        holder.setText(R.id.indexbar_item_select_city_tv_city, indexBarBean.getCity());
    }
}
