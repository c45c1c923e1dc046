/*
 * Lists shops from a search result in item_shop_search, showing name, address and introduction as
 * text with no image.
 */
package com.lanlatix.app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.GetShooplistBean;

public class ShopSearchAdapter extends BaseQuickAdapter<GetShooplistBean.DataBean,BaseViewHolder> {


    public ShopSearchAdapter() {
        super(R.layout.item_shop_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetShooplistBean.DataBean item) {
            helper.setText(R.id.tv_shop_search_name,item.getName());
            // The address gets a fixed label ending in a full-width colon, so an address X shows
            // as 地址：X.
            helper.setText(R.id.tv_shop_search_address,"地址："+item.getAddress());
            helper.setText(R.id.tv_shop_search_content,item.getIntroduction());
    }
}
