/*
 * Shows work records in one of two modes chosen at construction: "1" lists the user's works, and
 * any other value lists filing records. Both modes fill the same title, number, artist and summary
 * text and load the cover and avatar. They then differ in which of two status labels, tv_filling
 * and tv_verify_filling, are visible, what they say and which rounded background the row gets.
 * tv_filling and the row are child-clickable, so the listener needs the same mode and flag to know
 * what a tap means.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MyWorkBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: 我的备案，我的作品adapter
 */
public class MyHoldWorkAdapter extends CommonQuickAdapter<MyWorkBean.DataBean.RecordsBean> {

    // 1 我的作品 2 我的备案
    private String type = "1";

    /**
     * The mode is set only here and no setter exists, so switching modes needs a new adapter.
     */
    public MyHoldWorkAdapter(String type) {
        super(R.layout.adapter_hold_work);
        addChildClickViewIds(R.id.tv_filling, R.id.rl_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_no, item.getNumber())
                .setText(R.id.tv_author_name, item.getArtistName())
                .setText(R.id.tv_work_sku, item.getTypeStr() + " · " + item.getCoreSize() + " · " + item.getDrawStr());

        ImageLoader.loadNetImage(getContext(), item.getPicture(), (ImageView) helper.getView(R.id.img_cover));
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.img_author_header));
        // Every branch sets both labels' visibility and the row background, so a recycled row
        // carries nothing over from its previous item.
        if ("1".equals(type)) {
            // 我的作品
            if ("0".equals(item.getChangeFlag())) {
                helper.setGone(R.id.tv_verify_filling, true);
                helper.setBackgroundResource(R.id.rl_item, R.drawable.shape_white_8radius);
            } else {
                helper.setGone(R.id.tv_verify_filling, false);
                helper.setBackgroundResource(R.id.rl_item, R.drawable.shape_white_8radius_12);
                // The count is appended only when the current user is the artist and total exceeds
                // 1, e.g. total 3 gives "核实备案3"; a total of 1, or another artist's work, shows the
                // bare text.
                if (item.getArtistId().equals(AccountManger.getInstance().getUserId()) && item.getTotal() > 1) {
                    helper.setText(R.id.tv_verify_filling, "核实备案" + item.getTotal());
                } else {
                    helper.setText(R.id.tv_verify_filling, "核实备案");
                }
            }
            helper.setGone(R.id.tv_filling, true);
        } else {
            // Filing mode picks by flag: "1" and "2" show tv_filling with its own text, "3" shows
            // the verify label on the _12 background, and any other value, null included, shows
            // "备案审核中" with tv_filling hidden.
            if ("1".equals(item.getFlag())) {
                helper.setGone(R.id.tv_filling, false);
                helper.setText(R.id.tv_filling, "继续备案");
                helper.setGone(R.id.tv_verify_filling, true);
                helper.setBackgroundResource(R.id.rl_item, R.drawable.shape_white_8radius);
            } else if ("2".equals(item.getFlag())) {
                // 二次备案
                helper.setGone(R.id.tv_filling, false);
                helper.setText(R.id.tv_filling, "二次备案");
                helper.setGone(R.id.tv_verify_filling, true);
                helper.setBackgroundResource(R.id.rl_item, R.drawable.shape_white_8radius);
            } else if ("3".equals(item.getFlag())) {
                //等待审核
                helper.setGone(R.id.tv_filling, true);
                helper.setGone(R.id.tv_verify_filling, false);
                helper.setText(R.id.tv_verify_filling, "核实备案");
                helper.setBackgroundResource(R.id.rl_item, R.drawable.shape_white_8radius_12);
            } else {
                helper.setGone(R.id.tv_filling, true);
                helper.setGone(R.id.tv_verify_filling, false);
                helper.setText(R.id.tv_verify_filling, "备案审核中");
                helper.setBackgroundResource(R.id.rl_item, R.drawable.shape_white_8radius);
            }
        }
    }
}
