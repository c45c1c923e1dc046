/*
 * Fills each comment row from a CommentModel.DataBean. The avatar is loaded with a default
 * picture, and a reply gets the addressee's nickname in front of its text.
 */
package com.lanlatix.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.CommentModel;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * 评论列表: avatar, nickname, time and the comment; a reply names the user it answers.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentModel.DataBean, BaseViewHolder> {

    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel.DataBean item) {
        // morentouxiang is passed as the default image for the avatar.
        ImageLoader.loadImage((ImageView) helper.getView(R.id.item_comment_img_avatar), item.getAvatar(), R.drawable.morentouxiang);
        // A comment_type of 2 marks a reply. For example, to_nickname "A" with content "hi" gives
        // "回复A：hi", and any other type shows the content unchanged.
        String content = 2 == item.getComment_type()
                ? "回复" + item.getTo_nickname() + "：" + item.getComment_content()
                : item.getComment_content();
        helper.setText(R.id.item_comment_tv_nickname, item.getNickname())
                .setText(R.id.item_comment_tv_time, item.getCreate_time())
                .setText(R.id.item_comment_tv_content, content);
    }
}
