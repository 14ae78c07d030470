/*
 * Binds an address entry to a row showing title, snippet and a check mark that appears only when
 * the entry is checked. The whole item view ll_item is registered for child clicks.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.AddBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyPosAdapter extends CommonQuickAdapter<AddBean> {

    public MyPosAdapter() {
        super(R.layout.item_pos_address);
        addChildClickViewIds(R.id.ll_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_sub, item.getSnippet());

        // setGone(id, false) shows the mark and true hides it. Both cases are set so that recycled
        // rows reflect the current entry.
        if (item.isCheck()){
            helper.setGone(R.id.iv_check,false);
        }else {
            helper.setGone(R.id.iv_check,true);
        }
    }

}
