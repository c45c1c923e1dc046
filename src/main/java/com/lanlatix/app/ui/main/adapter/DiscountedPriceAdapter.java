/*
 * Shows discounted goods in item_discounted_price__layout, one row per entry, with a cover image,
 * a name and a price line.
 */
package com.lanlatix.app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.HomeModel;
import com.nevermore.oceans.uits.ImageLoader;

public class DiscountedPriceAdapter extends BaseQuickAdapter<HomeModel.SpecialGoodsListBean.DataBean, BaseViewHolder> {

    public DiscountedPriceAdapter() {
        super(R.layout.item_discounted_price__layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.SpecialGoodsListBean.DataBean item) {
        ImageLoader.loadImage(helper.getView(R.id.iv_discounted_price),item.getCover_image());
        helper.setText(R.id.tv_discounted_name, item.getName());
        // The price becomes a per-day rate, so a price of 12 reads ¥12/天. HotGoodsAdapter uses the
        // same layout and the same format.
        helper.setText(R.id.tv_discounted_price, "¥" + item.getPrice() + "/天");
    }
}
