/*
 * Fills each item_comment_layout row from one comment: the author's avatar is passed to
 * ImageLoader, and the nickname, content and create time are set as text exactly as received.
 */
package com.lanlatix.app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.CommentListBean;
import com.nevermore.oceans.uits.ImageLoader;

public class CommentAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {
        // Each item needs non-null user info, because both the avatar and the nickname are read
        // from it.
        ImageLoader.loadImage(helper.getView(R.id.riv_other_pic),item.getUser_info().getAvatar());
        helper.setText(R.id.tv_other_user_name, item.getUser_info().getNickname());
        helper.setText(R.id.tv_other_user_content, item.getContent());
        helper.setText(R.id.tv_other_user_time, item.getCreate_time());
    }
}
