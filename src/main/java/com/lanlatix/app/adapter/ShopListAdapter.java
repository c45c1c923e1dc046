/*
 * Fills each supplier row with the supplier's name, address details, introduction and icon image.
 * The nested supplier address object must be present, since its details are read directly.
 */
package com.lanlatix.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.SupplierListModel;
import com.nevermore.oceans.uits.ImageLoader;

public class ShopListAdapter extends BaseQuickAdapter<SupplierListModel, BaseViewHolder> {
    public ShopListAdapter() {
        super(R.layout.item_list_shop_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierListModel item) {
        helper.setText(R.id.item_supplier_name, item.getName());
        helper.setText(R.id.item_supplier_address, item.getSupplier_address().getAddress_details());
        helper.setText(R.id.item_supplier_introduction, item.getIntroduction());
        ImageView item_supplier_icon = helper.getView(R.id.item_supplier_icon);
        ImageLoader.loadImage(item_supplier_icon, item.getIcon_image());
    }
}
