/*
 * Binds each audit record to a list row, and chooses from auditFlag and the record's state which
 * status icon, rejection reason and action buttons the row shows. The same two action views,
 * tv_submit and tv_delete, change their labels with the mode. A click handler that reads
 * R.id.tv_submit or R.id.tv_delete must therefore also check the current mode and state. setType
 * switches the mode at runtime and redraws every row.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RecordManagementBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecordManagementAdapter extends CommonQuickAdapter<RecordManagementBean.DataBean.RecordsBean> {
    /**
     * "0" selects the first branch in convert; any other value, including null, selects the
     * second.
     */
    private String auditFlag = "0";
    public RecordManagementAdapter(String auditFlag){
        super(R.layout.adapter_record_management);
        // Clicks on these three views go to the adapter's item-child click listener, along with
        // the row position.
        addChildClickViewIds(R.id.rl_item,R.id.tv_delete,R.id.tv_submit);
        this.auditFlag = auditFlag;
    }

    public void setType(String auditFlag){
        this.auditFlag = auditFlag;
        // auditFlag is read only inside convert, so every bound row must be rebound before the new
        // mode shows.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordManagementBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_work_name,item.getTitle())
                .setText(R.id.tv_work_no,item.getNumber())
                .setText(R.id.tv_apply_name,"申请人：" + item.getApplyName())
                .setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_author_name,item.getArtistName())
                .setText(R.id.tv_work_sku,item.getTypeStr() + " · "  + item.getCoreSize() + " · " +item.getDrawStr())
                ;
        ImageLoader.loadNetImage(getContext(),item.getPicture(),(ImageView) helper.getView(R.id.img_cover));
        ImageLoader.loadNetImage(getContext(),item.getAvatar(),(ImageView) helper.getView(R.id.img_author_header));

        // Rows are recycled, so each of the six branches below sets tv_reason and ll_opt
        // explicitly instead of relying on what the row showed before. States 0 and 1 have their
        // own cases; any other state value falls into the last branch.
        if ("0".equals(auditFlag)){
            if (item.getState() == 0){//审核中
                helper.setImageResource(R.id.img_tag,R.mipmap.ic_review_ing);
                helper.setGone(R.id.tv_reason,true);
                helper.setGone(R.id.ll_opt,true);
            }else if (item.getState() == 1){
                helper.setImageResource(R.id.img_tag,R.mipmap.ic_review_success);
                helper.setGone(R.id.tv_reason,true);
                helper.setGone(R.id.ll_opt,false);
                helper.setGone(R.id.tv_submit,true);
                helper.setGone(R.id.tv_delete,false);
                helper.setText(R.id.tv_delete,"删除");
            }else {//驳回
                helper.setImageResource(R.id.img_tag,R.mipmap.ic_review_fail);
                // setGone(id, false) shows the view, while setGone(id, true) hides it.
                helper.setGone(R.id.tv_reason, false);
                helper.setGone(R.id.ll_opt,false);
                helper.setGone(R.id.tv_submit, false);
                helper.setGone(R.id.tv_delete, false);
                helper.setText(R.id.tv_submit,"重新提交");
                helper.setText(R.id.tv_delete,"删除");
                helper.setText(R.id.tv_reason,item.getRejectCause());
            }


        }else {
            //审核
            if (item.getState() == 0){//审核中
                // In the non-"0" mode a pending record shows both buttons, relabelled as approve
                // and reject. The "0" mode hides the whole option bar for the same state.
                helper.setImageResource(R.id.img_tag,R.mipmap.ic_review_ing);
                helper.setGone(R.id.tv_reason,true);
                helper.setGone(R.id.ll_opt,false);
                helper.setGone(R.id.tv_submit, false);
                helper.setGone(R.id.tv_delete, false);
                helper.setText(R.id.tv_submit,"同意");
                helper.setText(R.id.tv_delete,"拒绝");
            }else if (item.getState() == 1){
                helper.setImageResource(R.id.img_tag,R.mipmap.ic_review_success);
                helper.setGone(R.id.tv_reason,true);
                helper.setGone(R.id.ll_opt,false);
                helper.setGone(R.id.tv_submit,true);
                helper.setGone(R.id.tv_delete, false);
                helper.setText(R.id.tv_delete,"删除");
            }else {//驳回
                helper.setImageResource(R.id.img_tag,R.mipmap.ic_review_fail);
                helper.setGone(R.id.tv_reason, false);
                helper.setGone(R.id.ll_opt,false);
                helper.setGone(R.id.tv_submit, true);
                helper.setGone(R.id.tv_delete, false);
                helper.setText(R.id.tv_delete,"删除");
                helper.setText(R.id.tv_reason,item.getRejectCause());
            }


        }

    }
}
