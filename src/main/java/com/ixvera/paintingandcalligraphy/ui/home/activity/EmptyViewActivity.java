package com.ixvera.paintingandcalligraphy.ui.home.activity;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;

/**
 * The empty result of a scan: the code names no artist and no work.
 */
public class EmptyViewActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_empty_view;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("扫描结果");
    }
}
