/*
 * Binds membership consumption records to adapter_onsumption_vip rows: order number, title,
 * quantity, price and a cover image, with the time line handled by the type given at construction.
 * The more and contact-us views are child-clickable for the hosting list's listener.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ArithUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.ConsumeRecordsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: ConsumptionVip
 */
public class MyOnsumptionVipAdapter extends CommonQuickAdapter<ConsumeRecordsBean.DataBean.RecordsBean> {

    /**
     * Fixed for the adapter's life, so every row in one list gets the same tv_time handling.
     */
    private int mType = 1;

    public MyOnsumptionVipAdapter(int type) {
        super(R.layout.adapter_onsumption_vip);
        addChildClickViewIds(R.id.tv_more, R.id.tv_contact_us);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecordsBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrderNo())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_size, "x" + item.getBuyNum());

        ImageLoader.loadNetImage(getContext(), item.getImageUrl(), (ImageView) helper.getView(R.id.img_cover));
        // The price text is built as "¥" plus realPrice before ArithUtils formats it into tv_price
        // with the value 16.
        ArithUtils.formatPriceTextSize("¥" + item.getRealPrice(), 16, (TextView) helper.getView(R.id.tv_price));

        // only type 5 shows an expiry time
        if (mType == 4) {
            // setVisible false makes tv_time invisible while it still takes space; a type other
            // than 4 or 5 leaves tv_time as the layout defines it.
            helper.setVisible(R.id.tv_time, false);
        } else if (mType == 5) {
            helper.setVisible(R.id.tv_time, true);
            // The text is the expiry time followed by "到期".
            helper.setText(R.id.tv_time, item.getExpireTime() + "到期");
        }
    }
}
