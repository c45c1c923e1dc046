/*
 * Binds one entry of a goods list to a row: cover image, name, supplier, and the price with a
 * currency sign in front and a per-day suffix after it. The price text is built by plain string
 * concatenation, so the value appears exactly as it converts to a string.
 */
package com.lanlatix.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.GoodListBean;
import com.nevermore.oceans.uits.ImageLoader;

public class GoodsTypeAdapter extends BaseQuickAdapter<GoodListBean.DataBean, BaseViewHolder> {

    public GoodsTypeAdapter() {
        super(R.layout.item_goods_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_discounted_price);
        ImageLoader.loadImage(imageView,item.getCover_image());
        helper.setText(R.id.tv_discounted_name,item.getGoods_name());
        helper.setText(R.id.tv_discounted_price,"￥"+item.getPrice()+"/天");
        helper.setText(R.id.tv_discounted_shop,item.getSupplier_name());
    }
}
