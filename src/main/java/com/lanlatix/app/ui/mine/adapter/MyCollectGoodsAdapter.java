/*
 * Binds each favourite-goods DataBean to item_my_collect_goods through BaseQuickAdapter. convert
 * loads the cover image and fills in the name, shop and price. It then registers the picture,
 * delete and buy views as child clicks, which reach the adapter's child-click listener for the
 * screen to handle by view id.
 */
package com.lanlatix.app.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * The favourite goods: picture, name, shop and price; swiping the row shows delete and
 * add-to-cart, the picture opens the goods.
 */
public class MyCollectGoodsAdapter extends BaseQuickAdapter<MyCollectBean.DataBean, BaseViewHolder> {

    public MyCollectGoodsAdapter() {
        super(R.layout.item_my_collect_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectBean.DataBean item) {
        ImageLoader.loadImage(helper.getView(R.id.iv_my_colletc_pic), item.getCover_image());
        helper.setText(R.id.tv_my_collect_goods_name, item.getGoods_name())
                .setText(R.id.tv_my_collect_goods_shop, item.getSupplier_name())
                .setText(R.id.tv_my_collect_goods_price, "￥" + item.getPrice() + "/天");
        helper.addOnClickListener(R.id.iv_my_colletc_pic)
                .addOnClickListener(R.id.tv_my_collect_goods_del)
                .addOnClickListener(R.id.tv_my_collect_goods_buy);
    }
}
