/*
 * Renders recommended goods as item_goods_recommend rows with a cover image, name, price and
 * supplier name, and exposes the iv_add_shopingcar_one icon for taps.
 */
package com.lanlatix.app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.GoodDetailsBean;
import com.nevermore.oceans.uits.ImageLoader;

public class GoodsRecommendAdapter extends BaseQuickAdapter<GoodDetailsBean.GoodsRecommendBean.DataBeanX, BaseViewHolder> {

    public GoodsRecommendAdapter() {
        super(R.layout.item_goods_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBean.GoodsRecommendBean.DataBeanX item) {

        ImageLoader.loadImage(helper.getView(R.id.tv_good_recommend_pic),item.getCover_image());
        helper.setText(R.id.tv_good_recommend_name, item.getName());
        // Unlike the other goods lists, this price uses a full-width yuan sign, a space and no
        // per-day suffix, so 12 shows as ￥ 12.
        helper.setText(R.id.tv_good_recommend_pice,  "￥ " + item.getPrice());
        helper.setText(R.id.tv_good_recommend_shop, item.getSupplier_name());
        // Taps on this child view go to the adapter's item-child click listener with the row
        // position, not to its item click listener.
        helper.addOnClickListener(R.id.iv_add_shopingcar_one);
    }
}
