/*
 * Binds an artist record to a row showing name, account, work count and avatar. No child views are
 * registered for clicks.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeRecommendArtistBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeRecommendAdapter extends CommonQuickAdapter<HomeRecommendArtistBean.DataBean.RecordsBean> {

    public HomeRecommendAdapter() {
        super(R.layout.adapter_home_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendArtistBean.DataBean.RecordsBean item) {
        // The count is followed by two spaces and the label, so a total of 12 shows as "12  作品".
        helper.setText(R.id.tv_name, item.getArtistName())
                .setText(R.id.tv_user_no, item.getAccount())
                .setText(R.id.tv_work_num, item.getTotal() + "  作品");
        // The avatar is loaded from the record's address each time the row is bound.
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), helper.getView(R.id.img_header));
    }
}
