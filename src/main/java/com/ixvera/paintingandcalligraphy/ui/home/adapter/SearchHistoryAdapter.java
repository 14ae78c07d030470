/*
 * Shows one past search term per row in tv_name. That view is registered for child clicks, so the
 * listener set on this adapter handles taps on the term.
 */
package com.ixvera.paintingandcalligraphy.ui.home.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.model.SearchHistoryBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchHistoryAdapter extends CommonQuickAdapter<SearchHistoryBean> {

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
        addChildClickViewIds(R.id.tv_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        // findView is used to look up the name view inside this row's layout.
        TextView tvName = helper.findView(R.id.tv_name);
        tvName.setText(item.getName());
    }
}
