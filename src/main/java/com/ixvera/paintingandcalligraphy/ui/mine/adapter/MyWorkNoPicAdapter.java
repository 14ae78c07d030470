/*
 * Binds work records to a text-only row, filling the title, number, artist name and type without
 * loading images, unlike MyHoldWorkAdapter over the same bean type. ll_item is registered for
 * child clicks, so the list's listener handles taps on it.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MyWorkBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @Description: 首页 搜索某个艺术家的作品
 */
public class MyWorkNoPicAdapter extends CommonQuickAdapter<MyWorkBean.DataBean.RecordsBean> {

    public MyWorkNoPicAdapter() {
        super(R.layout.adapter_search_work_nopic);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkBean.DataBean.RecordsBean item) {
        // typeStr alone is shown here, not the three-part summary the other work adapters build.
        helper.setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_no,item.getNumber())
                .setText(R.id.tv_author_name, item.getArtistName())
                .setText(R.id.tv_type, item.getTypeStr());
    }
}
