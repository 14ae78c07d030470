/*
 * Renders a platform notice row with its title, content and creation time, and shows a picture
 * only when the record has an image URL.
 */
package com.ixvera.paintingandcalligraphy.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PlatformMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlatformMessageAdapter extends CommonQuickAdapter<PlatformMessageBean.DataBean.RecordsBean> {
    public PlatformMessageAdapter() {
        super(R.layout.adapter_platformmessage);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformMessageBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, item.getCreateTime());
        // The image view is hidden for an empty URL and shown, then loaded, otherwise. Both
        // branches set visibility because a recycled row may still hold the hidden or shown state
        // of the item it showed before.
        if (StringUtils.isEmpty(item.getImgUrl())) {
            helper.setGone(R.id.imgPic, true);
        } else {
            helper.setGone(R.id.imgPic, false);
            ImageLoader.loadNetImage(getContext(), item.getImgUrl(), (ImageView) helper.getView(R.id.imgPic));
        }

    }
}
