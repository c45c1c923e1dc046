/*
 * Shows hot goods with the same layout, view IDs and per-day price format as the discounted list.
 * Only the item type it reads is different.
 */
package com.lanlatix.app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.HomeModel;
import com.nevermore.oceans.uits.ImageLoader;

public class HotGoodsAdapter extends BaseQuickAdapter<HomeModel.HotGoodsListBean.DataBeanX, BaseViewHolder> {

    public HotGoodsAdapter() {
        super(R.layout.item_discounted_price__layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HotGoodsListBean.DataBeanX item) {
        ImageLoader.loadImage(helper.getView(R.id.iv_discounted_price),item.getCover_image());
        helper.setText(R.id.tv_discounted_name, item.getName());
        // A price of 8 renders as ¥8/天.
        helper.setText(R.id.tv_discounted_price, "¥" + item.getPrice() + "/天");
    }
}
