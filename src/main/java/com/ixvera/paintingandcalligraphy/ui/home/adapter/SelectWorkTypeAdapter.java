/*
 * Binds a work type to a name label whose text color shows whether it is selected. tv_name is
 * registered for child clicks.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectWorkTypeAdapter extends CommonQuickAdapter<WorkTypeBean.DataBean> {

    public SelectWorkTypeAdapter() {
        super(R.layout.adapter_select_work_type);
        addChildClickViewIds(R.id.tv_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTypeBean.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getTitle());
        // Selected types use color_333333 and others color_999999. Setting both cases keeps
        // recycled labels from keeping an old color.
        if (item.isSelect()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }
}
