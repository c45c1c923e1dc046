/*
 * Fills system message rows with a title, content and creation time. A dot shows on a row only
 * when getMessage_unread() returns 0, and every other value hides it, so a recycled row never
 * keeps a stale dot.
 */
package com.lanlatix.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.MessageListModel;

/**
 * 消息列表
 */
public class MessageAdapter extends BaseQuickAdapter<MessageListModel, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.item_system_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListModel item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_content, item.getContent());
        helper.setText(R.id.tv_massage_timel, item.getCreate_time());
        helper.getView(R.id.item_message_list_img_dot).setVisibility(item.getMessage_unread() == 0 ? View.VISIBLE : View.GONE);
    }
}
