/*
 * Binds an artist record to a selectable row: work count, account, name, an optional synopsis,
 * avatar and a check mark. img_select is registered for child clicks, so selection is changed by
 * the listener set on this adapter. convert only shows the record's select flag.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeRecommendArtistBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectArtistAdapter extends CommonQuickAdapter<HomeRecommendArtistBean.DataBean.RecordsBean> {

    public SelectArtistAdapter() {
        super(R.layout.adapter_select_artist);
        addChildClickViewIds(R.id.img_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendArtistBean.DataBean.RecordsBean item) {
        // The count comes first with a space before the label, so 7 shows as "7 作品".
        helper.setText(R.id.tv_work_num, item.getTotal() + " 作品")
                .setText(R.id.tv_user_no, item.getAccount())
                .setText(R.id.tv_name, item.getArtistName());
        // When StringUtils.isEmpty reports the synopsis as empty, tv_desc is hidden.
        if (StringUtils.isEmpty(item.getSynopsis())) {
            helper.setGone(R.id.tv_desc, true);
        } else {
            // The text is set and the view shown again, because a recycled row may have hidden it
            // for an earlier item.
            helper.setText(R.id.tv_desc, item.getSynopsis());
            helper.setGone(R.id.tv_desc, false);
        }
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), helper.getView(R.id.img_header));
        // Both branches set the mark so a reused row does not keep the last item's state.
        if (item.getIsSelect()) {
            helper.setImageResource(R.id.img_select, R.mipmap.ic_check);
        } else {
            helper.setImageResource(R.id.img_select, R.mipmap.ic_check_no);
        }
    }
}
