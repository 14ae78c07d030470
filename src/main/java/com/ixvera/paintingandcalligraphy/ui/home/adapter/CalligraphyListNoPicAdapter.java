/*
 * Binds a work record to a text-only row: title, number, artist name and the draw string, plus a
 * selection mark. img_select is registered for child clicks, so the listener set on this adapter
 * decides what a tap does. convert only shows the record's select flag.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CalligraphyListNoPicAdapter extends CommonQuickAdapter<HomeWorkListBean.DataBean.RecordsBean> {

    public CalligraphyListNoPicAdapter() {
        super(R.layout.adapter_calligraphy_list_nopic);
        addChildClickViewIds(R.id.img_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_no, item.getNumber())
                .setText(R.id.tv_author_name, item.getArtistName())
                .setText(R.id.tv_type, item.getDrawStr());
        // Setting the image in both branches stops a recycled row from keeping the previous item's
        // mark.
        if(item.getSelect()) {
            helper.setImageResource(R.id.img_select, R.mipmap.ic_check);
        }else {
            helper.setImageResource(R.id.img_select, R.mipmap.ic_check_no);
        }
    }
}
