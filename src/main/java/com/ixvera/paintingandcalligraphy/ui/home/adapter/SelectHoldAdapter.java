/*
 * Binds a user record to a selectable row showing account, real name, avatar and a check mark.
 * img_select is registered for child clicks. The listener set on this adapter must change the
 * record's select flag, and convert draws whatever that flag holds.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.HoldUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectHoldAdapter extends CommonQuickAdapter<HoldUserBean.DataBean> {

    public SelectHoldAdapter() {
        super(R.layout.adapter_select_hold_user);
        addChildClickViewIds(R.id.img_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, HoldUserBean.DataBean item) {
        helper.setText(R.id.tv_user_no, item.getAccount())
                .setText(R.id.tv_name, item.getRealname());
        // The avatar is loaded from the record's address each time the row is bound.
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), helper.getView(R.id.img_header));
        // Both images are set explicitly so that a recycled row reflects this user's selection.
        if (item.getIsSelect()) {
            helper.setImageResource(R.id.img_select, R.mipmap.ic_check);
        } else {
            helper.setImageResource(R.id.img_select, R.mipmap.ic_check_no);
        }
    }
}
