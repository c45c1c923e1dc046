/*
 * Shows goods categories as a single-select list, copying each model's selector flag into its
 * label's selected state.
 */
package com.lanlatix.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.GoodsCategoryBean;

public class SupplierGoodsClassifyAdapter extends BaseQuickAdapter<GoodsCategoryBean, BaseViewHolder> {
    public SupplierGoodsClassifyAdapter() {

        super(R.layout.item_list_goods_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getCategory_name());
        if (item.isSelector()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);

        }
    }

    /**
     * Marks only the category whose id equals the argument and clears all others, then redraws
     * every row; an id with no match clears them all. Every category id must be non-null, since
     * equals is called on it.
     */
    public void setSelected(String id) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId().equals(id)) {
                getData().get(i).setSelector(true);
            } else {
                getData().get(i).setSelector(false);

            }
        }
        notifyDataSetChanged();

    }

}
