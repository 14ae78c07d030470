/*
 * Binds a comment record to a row with avatar, name, content, time and a like counter. The counter
 * tv_zan_num is itself registered for child clicks, so tapping it reaches the listener set on this
 * adapter. convert only shows the record's like flag and total, so after a like change the record
 * must be updated and the row refreshed.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.CommentListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WorkCommentAdapter extends CommonQuickAdapter<CommentListBean.DataBean.RecordsBean> {

    public WorkCommentAdapter() {
        super(R.layout.adapter_work_comment);
        addChildClickViewIds(R.id.tv_zan_num);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean.RecordsBean item) {
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), helper.getView(R.id.img_header));
        // The like total has "" added so it is shown as text.
        helper.setText(R.id.tv_name, item.getArtistName())
                .setText(R.id.tv_zan_num, item.getLikeTotal() + "")
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime());
        TextView tvZan = helper.getView(R.id.tv_zan_num);
        Drawable drawable;
        // Only a flag equal to 1 gets ic_zan with color_ffdf4739. Any other value, such as 0, gets
        // ic_zan_black with color_333333.
        if (item.getLikeFlag() == 1) {
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_zan);
            tvZan.setTextColor(getContext().getResources().getColor(R.color.color_ffdf4739));
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_zan_black);
            tvZan.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        // setCompoundDrawables draws at the bounds already on the drawable. Without them the icon
        // would not appear at its size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvZan.setCompoundDrawables(drawable, null, null, null);
    }
}
