/*
 * Renders a like message row with the sender's name, avatar and time, plus the artwork card built
 * from the record's crafts info. Unlike the evaluation adapter, it has no null check on
 * getCraftsInfoVo(), so every record bound here must carry one.
 */
package com.ixvera.paintingandcalligraphy.ui.message.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PlatformMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ZanMessageAdapter extends CommonQuickAdapter<PlatformMessageBean.DataBean.RecordsBean> {
    public ZanMessageAdapter() {
        super(R.layout.adapter_zan_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformMessageBean.DataBean.RecordsBean item) {
        // The number is turned into text by concatenation with "". The spec line joins type, core
        // size and drawing strings with " · ", for example A · B · C.
        helper.setText(R.id.tv_name, item.getCreateUserName())
                .setText(R.id.tvTime, item.getCreateTime())
                .setText(R.id.tv_work_name, item.getCraftsInfoVo().getTitle())
                .setText(R.id.tv_work_no, item.getCraftsInfoVo().getNumber() + "")
                .setText(R.id.tv_work_sku, item.getCraftsInfoVo().getTypeStr() + " · " + item.getCraftsInfoVo().getCoreSize() + " · " + item.getCraftsInfoVo().getDrawStr())
                .setText(R.id.tv_author_name, item.getCraftsInfoVo().getArtistName());
        // Three separate network loads fill the sender avatar, the artwork picture and the artist
        // avatar. Each load targets its own ImageView in the row.
        ImageLoader.loadNetImage(getContext(), item.getCreateUserAvatar(), (ImageView) helper.getView(R.id.img_header));
        ImageLoader.loadNetImage(getContext(), item.getCraftsInfoVo().getPicture(), (ImageView) helper.getView(R.id.imgPic));
        ImageLoader.loadNetImage(getContext(), item.getCraftsInfoVo().getAvatar(), (ImageView) helper.getView(R.id.img_author_header));

    }


}
