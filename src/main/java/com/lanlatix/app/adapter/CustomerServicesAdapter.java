/*
 * Binds each CustomerServicesBean's title and content into the row's two TextViews; the
 * constructor passes only the layout on to BaseQuickAdapter.
 */
package com.lanlatix.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.CustomerServicesBean;

/**
 * 常见问题: one question with its answer per row.
 */
public class CustomerServicesAdapter extends BaseQuickAdapter<CustomerServicesBean, BaseViewHolder> {

    public CustomerServicesAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerServicesBean item) {
        holder.setText(R.id.item_customer_services_tv_title, item.getTitle());
        holder.setText(R.id.item_customer_services_tv_content, item.getContent());
    }
}
