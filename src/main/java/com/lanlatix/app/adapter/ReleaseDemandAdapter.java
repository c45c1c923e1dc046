/*
 * Shows demand labels as a single-choice list, with each row's selected state taken from the
 * model's seletor flag. setDemandLabelSeletor marks only the matching id as chosen.
 */
package com.lanlatix.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.DemandLabelModel;

import java.util.List;

/**
 * 发布需求
 */

public class ReleaseDemandAdapter extends BaseQuickAdapter<DemandLabelModel, BaseViewHolder> {
    public ReleaseDemandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandLabelModel item) {
        helper.setText(R.id.item_release_demand_tv_name, item.getName());
        //动态修改背景色
        TextView tv_name = helper.getView(R.id.item_release_demand_tv_name);
        if (item.isSeletor()) {
            tv_name.setSelected(true);
        } else {
            tv_name.setSelected(false);
        }
    }

    /**
     * Marks every label whose id matches as selected and clears all the others, but it does not
     * notify, so the caller must refresh the list to redraw.
     */
    public void setDemandLabelSeletor(DemandLabelModel labelModel) {
        List<DemandLabelModel> list = this.getData();
        for (int i = 0; i < list.size(); i++) {
            if (labelModel.getId() == list.get(i).getId()) {
                list.get(i).setSeletor(true);
            } else {
                list.get(i).setSeletor(false);
            }
        }
    }
}
