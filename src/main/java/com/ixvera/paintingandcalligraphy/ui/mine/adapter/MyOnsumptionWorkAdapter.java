/*
 * Binds purchased-work consumption records to adapter_onsumption_work rows: title, number, artist,
 * a formatted purchase time, a type/size/draw summary, the cover and avatar images, and a price.
 * Only ll_item is registered for child clicks, so the listener sees taps on that view alone.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ArithUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.ConsumeRecordsBean;
import com.ixvera.paintingandcalligraphy.util.DateUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: ConsumptionWork
 */
public class MyOnsumptionWorkAdapter extends CommonQuickAdapter<ConsumeRecordsBean.DataBean.RecordsBean> {

    public MyOnsumptionWorkAdapter() {
        super(R.layout.adapter_onsumption_work);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecordsBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_no, item.getNumber())
                .setText(R.id.tv_author_name, item.getArtistName())
                .setText(R.id.tv_time, DateUtil.getInstance().longToDate(item.getCreateTime(), DateUtil.FORMAT_YMD_HM))
                .setText(R.id.tv_work_sku, item.getTypeStr() + " · " + item.getCoreSize() + " · " + item.getDrawStr());

        // Both images are loaded from this record's URLs on every bind.
        ImageLoader.loadNetImage(getContext(), item.getPicture(), (ImageView) helper.getView(R.id.img_cover));
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.img_author_header));
        // This list shows amount, while MyOnsumptionVipAdapter shows realPrice from the same bean
        // type; both prefix "¥" and pass 16 to ArithUtils.
        ArithUtils.formatPriceTextSize("¥" + item.getAmount(), 16, (TextView) helper.getView(R.id.tv_price));
    }
}
