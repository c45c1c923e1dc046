/*
 * Binds goods search results to item_goods_search rows: name, supplier, per-day price, labelled
 * sales and popularity counts, and cover image. The iv_goods_add icon is registered for child
 * clicks.
 */
package com.lanlatix.app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.GoodsBean;
import com.nevermore.oceans.uits.ImageLoader;

public class GoodsSearchAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsSearchAdapter() {
        super(R.layout.item_goods_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
            helper.setText(R.id.tv_goods_search_name, item.getGoods_name());
            helper.setText(R.id.tv_goods_search_city, item.getSupplier_name());
            helper.setText(R.id.tv_goods_search_pric, "¥" + item.getPrice() + "/天");
            // Each count gets a label and a space before the number, so 30 sales shows as 销量 30.
            // Popularity follows the same pattern.
            helper.setText(R.id.item_goods_search_tv_sales_volume,"销量 " + item.getSales_volume() );
            helper.setText(R.id.item_goods_search_tv_collect, "人气 " +  item.getPopularity()  );
        ImageLoader.loadImage(helper.getView(R.id.iv_goods_search_pic),item.getCover_image());
        helper.addOnClickListener(R.id.iv_goods_add);

    }
}
