/*
 * Binds each favourite-shop DataBean to item_my_collect_shops. convert loads icon_image and writes
 * the supplier name and address. It then registers the details and delete views as child clicks,
 * which BaseQuickAdapter forwards to the screen's child-click listener.
 */
package com.lanlatix.app.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * The favourite shops: icon, name and address; "详情" opens the shop, swiping the row shows delete.
 */
public class MyCollectShopsAdapter extends BaseQuickAdapter<MyCollectBean.DataBean, BaseViewHolder> {

    public MyCollectShopsAdapter() {
        super(R.layout.item_my_collect_shops);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectBean.DataBean item) {
        ImageLoader.loadImage(helper.getView(R.id.iv_my_collect_shops_icon), item.getIcon_image());
        helper.setText(R.id.tv_my_collect_shops_name, item.getSupplier_name())
                .setText(R.id.tv_my_collect_shops_address, item.getAddress());
        // Only these two ids are registered as child clicks, so the screen's child-click handler
        // tells them apart by view id.
        helper.addOnClickListener(R.id.tv_my_collect_shops_xiangq)
                .addOnClickListener(R.id.tv_my_collect_shops_del);
    }
}
