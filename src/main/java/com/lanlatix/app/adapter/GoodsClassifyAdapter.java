/*
 * Renders category names as a selectable list, where each CategoryBean's selector flag drives the
 * selected state of its TextView.
 */
package com.lanlatix.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.CategoryBean;

public class GoodsClassifyAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public GoodsClassifyAdapter() {
        super(R.layout.item_list_goods_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView textView =helper.getView(R.id.textView);
        textView.setText(item.getName());
        if (item.isSelector()){
            textView.setSelected(true);
        }else {
            textView.setSelected(false);
        }
    }

    /**
     * Marks every entry whose id equals the given id, clears all others, then rebinds the whole
     * list. With ids 1, 2 and 3, setSelected("2") leaves only the second row selected, and an id
     * with no match clears them all.
     */
    public void setSelected(String id){
        for (int i =0;i<getData().size();i++){
            if (getData().get(i).getId().equals(id)){
                getData().get(i).setSelector(true);
            }else {
                getData().get(i).setSelector(false);
            }
        }
        notifyDataSetChanged();
    }
}
