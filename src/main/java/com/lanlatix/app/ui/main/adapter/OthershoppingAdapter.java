/*
 * Binds the goods of one home category section to item_other_shopping_layout. It reuses the
 * discounted list's view IDs for the name, per-day price and cover image.
 */
package com.lanlatix.app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.HomeModel;
import com.nevermore.oceans.uits.ImageLoader;

public class OthershoppingAdapter extends BaseQuickAdapter<  HomeModel.HomeCategoryGoodsListBean.GoodsArrBean, BaseViewHolder> {

    public OthershoppingAdapter() {
        super(R.layout.item_other_shopping_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeCategoryGoodsListBean.GoodsArrBean item) {
        helper.setText(R.id.tv_discounted_name,item.getName());

        // This uses the same format as the other home lists, so a price of 5 shows as ¥5/天.
        helper.setText(R.id.tv_discounted_price, "¥" + item.getPrice() + "/天");
        ImageLoader.loadImage( helper.getView(R.id.iv_discounted_price),item.getCover_image());
    }
}
