/*
 * Renders a transfer message row with its title and time, an optional rejection reason, and a
 * background chosen from the record's type string. The reason view is shown only when a rejection
 * cause is present, and the background is set on every bind.
 */
package com.ixvera.paintingandcalligraphy.ui.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PlatformMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TransferMessageAdapter extends CommonQuickAdapter<PlatformMessageBean.DataBean.RecordsBean> {
    public TransferMessageAdapter() {
        super(R.layout.adapter_transfer_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformMessageBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime());
        // The reason is prefixed with a fixed label and shown only when present. Otherwise the
        // view is hidden, so a recycled row cannot keep an old reason.
        if (!StringUtils.isEmpty(item.getRejectCause())) {
            helper.setText(R.id.tv_reason, "拒绝理由：" + item.getRejectCause());
            helper.setGone(R.id.tv_reason, false);
        } else {
            helper.setGone(R.id.tv_reason, true);
        }

        // background depends on the message type
        if ("6".equals(item.getType())) {
            helper.setBackgroundResource(R.id.ll_item, R.drawable.shape_fff8f7_8radius);

        } else if ("5".equals(item.getType())) {
            helper.setBackgroundResource(R.id.ll_item, R.drawable.shape_f4f7fc_8radius);
        } else {
            helper.setBackgroundResource(R.id.ll_item, R.drawable.shape_f4f7fc_8radius);
        }
    }
}
