/*
 * Binds a work record to a row with cover, author avatar, text fields and a like counter whose
 * icon and color follow the like flag. The whole item view ll_item is registered for child clicks,
 * so a tap on it goes to the child-click listener set on this adapter. convert only draws the
 * record's like state, so a change must be made on the record and the row refreshed.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeWorkListAdapter extends CommonQuickAdapter<HomeWorkListBean.DataBean.RecordsBean> {

    public HomeWorkListAdapter() {
        super(R.layout.adapter_home_work_list);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkListBean.DataBean.RecordsBean item) {
        // Both images are reloaded on every bind so that recycled rows drop the previous item's
        // pictures.
        ImageLoader.loadNetImage(getContext(), item.getPicture(), helper.getView(R.id.img_cover));
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), helper.getView(R.id.img_author_header));
        // The last line joins three fields with " · ". For example "A", "B" and "C" show as "A · B
        // · C".
        helper.setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_no, item.getNumber())
                .setText(R.id.tv_author_name, item.getArtistName())
                .setText(R.id.tv_zan_num, item.getLikeTotal() + "")
                .setText(R.id.tv_work_sku, item.getTypeStr() + " · " + item.getCoreSize() + " · " + item.getDrawStr());
        TextView tvZan = helper.getView(R.id.tv_zan_num);
        Drawable drawable;
        // Only a flag equal to 1 shows the ic_zan icon and color_ffdf4739 text. Every other value
        // falls to the else branch.
        if (item.getLikeFlag() == 1) {
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_zan);
            tvZan.setTextColor(getContext().getResources().getColor(R.color.color_ffdf4739));
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_zan_black);
            tvZan.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        // setCompoundDrawables uses the drawable's own bounds. Setting them to the minimum size
        // keeps the icon from drawing at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvZan.setCompoundDrawables(drawable, null, null, null);
    }
}
