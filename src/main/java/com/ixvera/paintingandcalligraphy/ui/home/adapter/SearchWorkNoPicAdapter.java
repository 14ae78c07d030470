/*
 * Binds a work search result to a text-only row: title, number, artist name and type. ll_item is
 * registered for child clicks.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchWorkNoPicAdapter extends CommonQuickAdapter<HomeWorkListBean.DataBean.RecordsBean> {

    public SearchWorkNoPicAdapter() {
        super(R.layout.adapter_search_work_nopic);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkListBean.DataBean.RecordsBean item) {
        // tv_type gets the type string here, whereas CalligraphyListNoPicAdapter puts the draw
        // string in its tv_type.
        helper.setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_no, item.getNumber())
                .setText(R.id.tv_author_name, item.getArtistName())
                .setText(R.id.tv_type, item.getTypeStr());
    }
}
