/*
 * Renders a filing's fields as a column of generated TextViews inside ll_content. Whichever of
 * setData and initViewsAndEvents runs first, the filing is drawn once llContent exists:
 * initViewsAndEvents draws stored data, and setData draws directly when the views are ready. show
 * and addText are protected, so a subclass can change which lines are added while setData still
 * clears the column first.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.base.utils.CommonUtil;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.ui.mine.model.FilingDetailBean;

/**
 * The "基本信息" tab of FilingDetailsActivity: the work and the filing, one line each.
 */
public class FilingBaseFragment extends BaseFragment {
    protected LinearLayout llContent;
    protected FilingDetailBean.DataBean mData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_filing_info;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        llContent = view.findViewById(R.id.ll_content);
        if (mData != null) {
            setData(mData);
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    /**
     * Shows the filing; it is kept until the page has its views when it comes earlier.
     */
    public void setData(FilingDetailBean.DataBean data) {
        mData = data;
        if (llContent == null) {
            return;
        }
        // Old lines are removed first, so a later setData replaces the column instead of appending
        // to it.
        llContent.removeAllViews();
        show(data);
    }

    protected void show(FilingDetailBean.DataBean data) {
        addText("题款名称：" + data.getTitle());
        addText("作品编号：" + data.getNumber());
        addText("艺术家：" + data.getArtistName());
        addText("尺寸：" + data.getCoreSize());
        addText("字画类型：" + data.getTypeStr());
        addText("画幅类型：" + data.getDrawStr());
        addText("备案人：" + data.getFilingName());
        addText("持有人：" + data.getHoldName());
        addText("备案手机号：" + CommonUtil.phoneSecret(data.getMobile()));
        addText("委托价格：" + data.getPrice() + "元");
        addText("备案地点：" + data.getSite());
        addText("备案时间：" + data.getCreateTime());
        // State 0 reads 审核中, 1 reads 审核成功, and any other value reads 审核失败. The reason line follows
        // only for exactly 2, so a state of 3 shows failure with no reason.
        addText("审核状态：" + (data.getState() == 0 ? "审核中" : data.getState() == 1 ? "审核成功" : "审核失败"));
        if (data.getState() == 2) {
            addText("拒绝理由：" + data.getRejectCause());
        }
    }

    protected void addText(String text) {
        // Needs llContent, so it only works after the views exist; setData and initViewsAndEvents
        // both make sure of that.
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        // Padding is in pixels, 12 above and 12 below, while the text size of 14 is in sp.
        textView.setPadding(0, 12, 0, 12);
        llContent.addView(textView);
    }
}
