/*
 * Fills one adapter_my_consult row per consultation record with the work title, number, artist,
 * creation time, an applicant line and a dotted summary, then loads the cover and artist avatar
 * from their URLs through ImageLoader. The applicant line and the whole row are child-clickable,
 * so the hosting list tells them apart by view id. The unread badge's visibility is set on every
 * bind.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.ConsultListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: 我的咨询
 */
public class MyConsultAdapter extends CommonQuickAdapter<ConsultListBean.DataBean.RecordsBean> {

    public MyConsultAdapter() {
        super(R.layout.adapter_my_consult);
        // Both ids go to the same child-click listener, which must switch on the clicked view's
        // id.
        addChildClickViewIds(R.id.tv_apply_name, R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultListBean.DataBean.RecordsBean item) {
        // Each setText returns the holder, so the calls chain; the applicant line is "申请人：" plus
        // name, two spaces and mobile, and the summary joins three fields with " · ", e.g. "A · B
        // · C".
        helper.setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_no, item.getNumber())
                .setText(R.id.tv_author_name, item.getArtistName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_apply_name, "申请人：" + item.getName() + "  " + item.getMobile())
                .setText(R.id.tv_work_sku, item.getTypeStr() + " · " + item.getCoreSize() + " · " + item.getDrawTypeStr());

        // Both image views are reloaded from this record's URLs on every bind.
        ImageLoader.loadNetImage(getContext(), item.getPicture(), (ImageView) helper.getView(R.id.img_cover));
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.img_author_header));
        // The unread badge shows only for flag 2 items with readFlag "0"; every other row hides
        // it, as holders are recycled.
        if (item.getFlag() == 2) {
            if ("0".equals(item.getReadFlag())) {
                helper.setGone(R.id.tv_no_read, false);
            } else {
                helper.setGone(R.id.tv_no_read, true);
            }
        } else {
            helper.setGone(R.id.tv_no_read, true);
        }
    }
}
