/*
 * Binds each organization row with its avatar image, name and property text.
 */
package com.lanlatix.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.OrganizationModel;
import com.nevermore.oceans.uits.ImageLoader;

public class OrganizationAdapter extends BaseQuickAdapter<OrganizationModel, BaseViewHolder> {
    public OrganizationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationModel item) {
        ImageLoader.loadImage(((ImageView) helper.getView(R.id.item_organization_img_portrait)), item.getAvatar());
        helper.setText(R.id.item_organization_tv_name, item.getName())
                .setText(R.id.item_organization_tv_property, item.getProperty());
    }
}
