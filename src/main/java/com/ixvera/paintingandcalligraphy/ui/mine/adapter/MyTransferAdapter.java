/*
 * Lists transfer records for one of two sides, chosen by auditFlag: "1" takes the first branch and
 * any other value the second. Each row shows the work's text and images, a name-and-mobile line, a
 * status tag icon from state, and, depending on side and state, a reject reason and submit and
 * delete actions. The row, name line, submit and delete views are all child-clickable. tv_submit
 * reads "重新提交" on one side and "同意" on the other, so the click listener must check auditFlag and
 * state as well.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RecordManagementBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: MyTransfer
 */
public class MyTransferAdapter extends CommonQuickAdapter<RecordManagementBean.DataBean.RecordsBean> {

    private String auditFlag = "1";    // 1 申请人 2 审核人

    public MyTransferAdapter(String auditFlag) {
        super(R.layout.adapter_my_transfer);
        // These four ids reach one child-click listener, which must switch on the clicked view's
        // id.
        addChildClickViewIds(R.id.rl_item, R.id.tv_delete, R.id.tv_apply_name, R.id.tv_submit);
        this.auditFlag = auditFlag;
    }

    /**
     * convert reads auditFlag on each bind, so notifyDataSetChanged re-binds every visible row;
     * without it, rows would keep the old side's labels until they are bound again.
     */
    public void setType(String auditFlag) {
        this.auditFlag = auditFlag;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordManagementBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_no, item.getNumber())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_author_name, item.getArtistName())
                .setText(R.id.tv_work_sku, item.getTypeStr() + " · " + item.getCoreSize() + " · " + item.getDrawStr());

        ImageLoader.loadNetImage(getContext(), item.getPicture(), (ImageView) helper.getView(R.id.img_cover));
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.img_author_header));

        // The prefix depends on the side: "审核人：" here and "申请人：" below, each followed by
        // applyName, two spaces and mobile.
        if ("1".equals(auditFlag)) {
            helper.setText(R.id.tv_apply_name, "审核人：" + item.getApplyName() + "  " + item.getMobile());
            // 0 待审核 1 已通过 2 已拒绝
            if (item.getState() == 0) {
                helper.setImageResource(R.id.img_tag, R.mipmap.ic_review_ing);
                helper.setGone(R.id.tv_reason, true);
                helper.setGone(R.id.ll_opt, true);
            } else if (item.getState() == 1) {
                helper.setImageResource(R.id.img_tag, R.mipmap.ic_review_success);
                helper.setGone(R.id.tv_reason, true);
                helper.setGone(R.id.ll_opt, false);
                // Approved rows hide submit and show only "删除".
                helper.setGone(R.id.tv_submit, true);

                helper.setGone(R.id.tv_delete, false);
                helper.setText(R.id.tv_delete, "删除");
            } else {
                // Any state other than 0 or 1 is treated as rejected: the reason comes from
                // rejectCause, and both "重新提交" and "删除" are shown.
                helper.setImageResource(R.id.img_tag, R.mipmap.ic_review_fail);
                helper.setGone(R.id.tv_reason, false);
                helper.setGone(R.id.ll_opt, false);
                helper.setGone(R.id.tv_submit, false);
                helper.setGone(R.id.tv_delete, false);

                helper.setText(R.id.tv_submit, "重新提交");
                helper.setText(R.id.tv_delete, "删除");
                helper.setText(R.id.tv_reason, item.getRejectCause());
            }
        } else {
            helper.setText(R.id.tv_apply_name, "申请人：" + item.getApplyName() + "  " + item.getMobile());
            // 0 待审核 1 已通过 2 已拒绝
            if (item.getState() == 0) {
                helper.setImageResource(R.id.img_tag, R.mipmap.ic_review_ing);
                helper.setGone(R.id.tv_reason, true);
                helper.setGone(R.id.ll_opt, false);
                helper.setGone(R.id.tv_submit, false);
                helper.setGone(R.id.tv_delete, true);
                helper.setText(R.id.tv_submit, "同意");
            } else if (item.getState() == 1) {
                helper.setImageResource(R.id.img_tag, R.mipmap.ic_review_success);
                helper.setGone(R.id.tv_reason, true);
                helper.setGone(R.id.ll_opt, false);
                helper.setGone(R.id.tv_submit, true);
                helper.setGone(R.id.tv_delete, false);
                helper.setText(R.id.tv_delete, "删除");
            } else {
                // Rejected rows on this side show the reason and offer only delete.
                helper.setImageResource(R.id.img_tag, R.mipmap.ic_review_fail);
                helper.setGone(R.id.tv_reason, false);
                helper.setGone(R.id.ll_opt, false);
                helper.setGone(R.id.tv_submit, true);
                helper.setGone(R.id.tv_delete, false);
                helper.setText(R.id.tv_delete, "删除");
                helper.setText(R.id.tv_reason, item.getRejectCause());
            }
        }
    }
}
