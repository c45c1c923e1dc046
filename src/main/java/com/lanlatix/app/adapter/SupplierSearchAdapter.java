/*
 * Renders goods search results in a supplier-style row: goods name in the name field, then the
 * supplier's address details, the introduction, and the cover image in the icon slot. The layout
 * comes from the constructor, so it must contain these view ids.
 */
package com.lanlatix.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.GoodsBean;
import com.nevermore.oceans.uits.ImageLoader;

public class SupplierSearchAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public SupplierSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.item_supplier_name, item.getGoods_name());
        helper.setText(R.id.item_supplier_address, item.getSupplier_address().getAddress_details());
        helper.setText(R.id.item_supplier_introduction, item.getIntroduction());
        ImageView item_supplier_icon = helper.getView(R.id.item_supplier_icon);
        ImageLoader.loadImage(item_supplier_icon, item.getCover_image());
    }
}
