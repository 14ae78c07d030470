/*
 * Shows the account-cancellation result screen. initViewsAndEvents reads the int extra "type": 1
 * or a missing extra shows a processing state with the caller's "describe" text, and any other
 * value shows a fixed submitted-for-review message. onCreate binds the views, and the back area
 * closes the screen.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.paintingandcalligraphy.base.BaseActivity;

public class SubmitAccountActivity extends BaseActivity {
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_account;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        // The default of 1 means an intent without "type" is shown as still processing.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            // The describe text comes only from the caller and is shown as given.
            String describe = getIntent().getStringExtra("describe");
            tvStatus.setText("处理中");
            ivStatus.setImageResource(R.mipmap.ic_result_waiting);
            tvDescribe.setText(describe);
        } else {
            tvStatus.setText("注销申请提交成功！");
            ivStatus.setImageResource(R.mipmap.icon_review_sucss);
            tvDescribe.setText("我们工作人员将会对您的账号进行审核，审核通\n过后，账号将会被注销，请知悉");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
