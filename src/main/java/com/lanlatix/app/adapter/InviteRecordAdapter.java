/*
 * Lists invitation records. Each row shows the invited user's mobile number in the nickname view,
 * the record's creation time, that user's avatar and an authentication badge.
 */
package com.lanlatix.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.InviteRecordModel;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * 人脉圈
 */
public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecordModel, BaseViewHolder> {
    private Context context;

    public InviteRecordAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordModel item) {
        helper.setText(R.id.item_invite_record_tv_nickname, item.getUser_invite_info().getMobile());
        helper.setText(R.id.item_invite_record_tv_time, item.getCreate_time());
        ImageView imageView = helper.getView(R.id.item_invite_record_img_authentication);
        // Only 0 counts as not authenticated, and any other value, such as 1 or 2, shows the
        // passed badge. Both branches set an image, so a recycled row never keeps an old one.
        if (item.getIs_authentication() == 0) {
            imageView.setImageResource(R.drawable.imp_unpassed);
        } else {
            imageView.setImageResource(R.drawable.imp_passed);
        }
        ImageView img = helper.getView(R.id.item_invite_record_img_avartar);
        ImageLoader.loadImage(img, item.getUser_invite_info().getAvatar(), R.drawable.morentouxiang);
    }
}
