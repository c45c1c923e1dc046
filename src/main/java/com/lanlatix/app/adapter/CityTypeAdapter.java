package com.lanlatix.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.ui.common.bean.CityBean;

/**
 * The cities of the shop tab, the chosen one drawn selected.
 */
public class CityTypeAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityTypeAdapter() {
        super(R.layout.item_list_goods_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getName());
        // The selected state of the view, taken from the bean, is what draws the chosen city
        // differently.
        textView.setSelected(item.isSelector());
    }

    /**
     * Marks the city with the given id selected and clears the others.
     */
    public void setSelected(String id) {
        for (int i = 0; i < getData().size(); i++) {
            // A null id, or one that matches no city, leaves every city unselected.
            getData().get(i).setSelector(getData().get(i).getId().equals(id));
        }
        // Redraws every row, since any of them may have changed.
        notifyDataSetChanged();
    }
}
