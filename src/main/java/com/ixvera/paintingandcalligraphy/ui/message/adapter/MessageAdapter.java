/*
 * Binds each MessageBaseBean to an item_message row by copying its name, content and time strings
 * into the title, content and time text views.
 */
package com.ixvera.paintingandcalligraphy.ui.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.message.bean.MessageBaseBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageAdapter extends CommonQuickAdapter<MessageBaseBean> {
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBaseBean item) {
        // Each row reads only the three abstract getters, so any MessageBaseBean subclass can be
        // shown without changing this adapter.
        helper.setText(R.id.tv_title, item.messageName());
        helper.setText(R.id.tv_content, item.messageContent());
        helper.setText(R.id.tv_time, item.messageTime());
    }
}
