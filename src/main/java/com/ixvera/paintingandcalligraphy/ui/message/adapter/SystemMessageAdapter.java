/*
 * Fills each adapter_transfer_message row from one record. convert sets the title and time, then
 * either shows the reason line or hides it; both branches set visibility because rows are reused,
 * so a record without a cause never keeps an earlier record's reason.
 */
package com.ixvera.paintingandcalligraphy.ui.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PlatformMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * System notices: title and time, and the reject cause when the notice has one.
 */
public class SystemMessageAdapter extends CommonQuickAdapter<PlatformMessageBean.DataBean.RecordsBean> {
    public SystemMessageAdapter() {
        // Every row uses one layout, which must contain tv_title, tv_time and tv_reason.
        super(R.layout.adapter_transfer_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformMessageBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime());
        if (!StringUtils.isEmpty(item.getRejectCause())) {
            helper.setText(R.id.tv_reason, "拒绝理由：" + item.getRejectCause());
            helper.setGone(R.id.tv_reason, false);
        } else {
            helper.setGone(R.id.tv_reason, true);
        }
    }
}
