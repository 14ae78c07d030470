/*
 * Binds an artist record to an adapter_recommend_list row showing name, account, synopsis, work
 * count and avatar. Clicks on ll_item are sent to the child-click listener set on this adapter.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeRecommendArtistBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecommendArtistAdapter extends CommonQuickAdapter<HomeRecommendArtistBean.DataBean.RecordsBean> {

    public RecommendArtistAdapter() {
        super(R.layout.adapter_recommend_list);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendArtistBean.DataBean.RecordsBean item) {
        // The count is added after the label, so a total of 5 shows as "作品：5".
        helper.setText(R.id.tv_name, item.getArtistName())
                .setText(R.id.tv_user_no, item.getAccount())
                .setText(R.id.tv_desc, item.getSynopsis())
                .setText(R.id.tv_work_num, "作品：" + item.getTotal());
        // The avatar is loaded from the record's address on each bind, replacing any image left in
        // a recycled row.
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), helper.getView(R.id.img_header));
    }
}
