/*
 * Fills each education row with a rounded cover image, the title, and the name of the item's
 * category as a label; the row layout is fixed to item_education.
 */
package com.lanlatix.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.EducationModel;
import com.nevermore.oceans.uits.ImageLoader;

public class EducationAdapter extends BaseQuickAdapter<EducationModel, BaseViewHolder> {
    public EducationAdapter() {
        super(R.layout.item_education);
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationModel item) {
        ImageView img = helper.getView(R.id.item_education_img_cover);
        // The third argument here is a color resource, not a drawable.
        ImageLoader.loadRoundImage(img, item.getCover(), R.color.color_f5);
        helper.setText(R.id.item_education_tv_title, item.getTitle()).
                setText(R.id.item_education_tv_label, item.getCategory_info().getName());
    }
}
