/*
 * Binds each work record to a row with cover and author images, text fields, a like counter and a
 * selection mark. The constructor registers img_select for child clicks, so a tap on the mark goes
 * to the child-click listener set on this adapter. convert never changes the record. It only draws
 * the select and like flags, so whoever handles the tap must update the record and refresh the
 * row.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CalligraphyListAdapter extends CommonQuickAdapter<HomeWorkListBean.DataBean.RecordsBean> {

    public CalligraphyListAdapter() {
        super(R.layout.adapter_calligraphy_list);
        addChildClickViewIds(R.id.img_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkListBean.DataBean.RecordsBean item) {
        // Both images are loaded from addresses on the record on every bind, because a recycled
        // row still holds the previous item's pictures.
        ImageLoader.loadNetImage(getContext(), item.getPicture(), helper.getView(R.id.img_cover));
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), helper.getView(R.id.img_author_header));
        // The last line joins three fields with " · ", so parts A, B and C give "A · B · C". Java
        // string joining shows a null part as the text null.
        helper.setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_no, item.getNumber())
                .setText(R.id.tv_author_name, item.getArtistName())
                .setText(R.id.tv_zan_num, item.getLikeTotal() + "")
                .setText(R.id.tv_work_sku, item.getTypeStr() + " · " + item.getCoreSize() + " · " + item.getDrawStr());
        TextView tvZan = helper.getView(R.id.tv_zan_num);
        Drawable drawable;
        // Only a flag of exactly 1 counts as liked. A flag of 0, or any other value, gets the
        // ic_zan_black icon and color_333333 text.
        if (item.getLikeFlag() == 1) {
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_zan);
            tvZan.setTextColor(getContext().getResources().getColor(R.color.color_ffdf4739));
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_zan_black);
            tvZan.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        // setCompoundDrawables draws with the bounds already set on the drawable. Without this
        // call the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvZan.setCompoundDrawables(drawable, null, null, null);
        // Both branches set the image because recycled rows would otherwise keep the last item's
        // check state.
        if(item.getSelect()) {
            helper.setImageResource(R.id.img_select, R.mipmap.ic_check);
        }else {
            helper.setImageResource(R.id.img_select, R.mipmap.ic_check_no);
        }
    }
}
