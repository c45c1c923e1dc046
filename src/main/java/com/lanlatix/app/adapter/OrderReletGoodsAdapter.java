/*
 * Binds goods rows of a relet order, loading the cover image and writing name, configuration, the
 * discounts value, quantity and daily price. Prices are joined as raw strings with no decimal
 * formatting.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.OrderReletModel;
import com.nevermore.oceans.uits.ImageLoader;

public class OrderReletGoodsAdapter extends BaseQuickAdapter<OrderReletModel.GoodsInfoBeanX, BaseViewHolder> {
    private Context context;

    public OrderReletGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReletModel.GoodsInfoBeanX item) {
        ImageLoader.loadImage(((ImageView) helper.getView(R.id.item_order_relet_goods_img_pic)), item.getCover_image());

        helper.setText(R.id.item_order_relet_goods_name, item.getGoods_name())
                .setText(R.id.item_order_relet_tv_goods_config_name, item.getConfig_name())
                .setText(R.id.item_order_relet_goods_price, item.getDiscounts())
                .setText(R.id.item_order_relet_goods_tv_goods_number, "x" + item.getGoods_num())
                .setText(R.id.item_order_relet_goods_tv_price, "￥" + item.getGoods_price() + "/天");
    }
}
