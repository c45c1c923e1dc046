/*
 * Shows the picked photos for a post being released, each with a delete icon whose taps reach the
 * host as child clicks. An item either holds a URL with imageRes 0 or holds a drawable resource.
 */
package com.lanlatix.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.ImagePhotoModel;
import com.nevermore.oceans.uits.ImageLoader;

public class ReleaseDyanamicAdapter extends BaseQuickAdapter<ImagePhotoModel, BaseViewHolder> {
    public ReleaseDyanamicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagePhotoModel item) {
        ImageView mImgIcon = helper.getView(R.id.item_img_addpic);
        ImageView mImgDelet = helper.getView(R.id.item_img_del);
        helper.addOnClickListener(R.id.item_img_del);
        // The URL is used only when imageRes is 0; otherwise the resource wins even if a URL is
        // present.
        if (!TextUtils.isEmpty(item.getImageUrl()) && item.getImageRes() == 0) {
            ImageLoader.loadImage(mImgIcon, item.getImageUrl());
        } else {
            mImgIcon.setImageResource(item.getImageRes());
        }
        // Only the last row can hide its delete icon, and only when it holds a resource. For
        // example, with three photos followed by one resource tile, the first three rows show the
        // icon and the tile does not.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            //最后一个图片处理
            if (item.getImageRes() == 0) {
                mImgDelet.setVisibility(View.VISIBLE);
            } else {
                mImgDelet.setVisibility(View.GONE);
            }
        } else {
            mImgDelet.setVisibility(View.VISIBLE);
        }
    }
}
