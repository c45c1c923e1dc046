/*
 * Binds each demand record into a list row: the poster's avatar, the demand type, location, time
 * range, content and creation time, plus a status badge. The caller passes in the layout, so its
 * views must carry the item_demand ids used in convert.
 */
package com.lanlatix.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.DynamicModel;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * 需求adapter
 */
public class DemandAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    public DemandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicModel item) {
        ImageView imageView = helper.getView(R.id.item_demand_img_avatar);
        ImageView statusView = helper.getView(R.id.item_demand_img_status);
        ImageLoader.loadImage(imageView, item.getUser_info().getAvatar(), R.drawable.morentouxiang);

        helper.setText(R.id.item_demand_tv_label, item.getDemand_type())
                .setText(R.id.item_demand_tv_site, "地点：" + item.getSite())
                .setText(R.id.item_demand_tv_time, "时间：" + item.getStart_time() + "-" + item.getEnd_time())
                .setText(R.id.item_demand_tv_content, item.getContent())
                .setText(R.id.item_demand_tv_create_time, item.getCreate_time());

        // Status 1 shows the resolved badge and 2 the canceled badge. Any other value hides the
        // badge, and the explicit GONE is needed because a recycled row may still show a badge
        // from an earlier item.
        if (1 == item.getDemand_status()) {
            statusView.setImageResource(R.drawable.img_demand_resolved);
            statusView.setVisibility(View.VISIBLE);
        } else if (2 == item.getDemand_status()) {
            statusView.setImageResource(R.drawable.img_demand_canceled);
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
}
