/*
 * Shows the outcome of a certification submission, using the "type", "status" and "reason" intent
 * extras. type "1" and every other type map different status codes onto the same four screens:
 * success, failure, submitted and in review. Only the failure screen shows tv_back, which opens a
 * resubmission screen before closing. The back key posts event 122 and then finishes.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.Goto;

import org.greenrobot.eventbus.EventBus;

public class SubmitStatusActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    private String status;
    private String type;
    private String reason;

    /**
     * Any missing extra is null. A null status falls to the in-review branch, and a null type to
     * the non-"1" branch.
     */
    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
        status = intent.getStringExtra("status");
        reason = intent.getStringExtra("reason");
    }

    @Override
    protected void initViewsAndEvents() {
        // For type "1": "2" means success, "3" failure and "0" submitted; anything else, including
        // null, means in review.
        if ("1".equals(type)) {
            if ("2".equals(status)) {
                tvStatus.setText("认证审核成功");
                // Success hides both the reason text and the tv_back button.
                tvReason.setVisibility(View.GONE);
                tvBack.setVisibility(View.GONE);
                imgStatus.setImageResource(R.mipmap.ic_success);
            } else if ("3".equals(status)) {
                tvStatus.setText("认证审核失败");
                tvReason.setText(" 您的资质认证已提交，平台审核失败");
                // The failure branch is the only one that shows tv_back, so onClick's tv_back case
                // only runs for failures.
                tvBack.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.mipmap.ic_success);
            } else if ("0".equals(status)) {
                tvStatus.setText("认证审核提交成功");
                tvReason.setText(" 您的资质认证已提交，\n我们会在1-3个工作日对您提交的资料进行审核");
                tvBack.setVisibility(View.GONE);
                imgStatus.setImageResource(R.mipmap.ic_success);
            } else {
                tvStatus.setText("认证审核中");
                tvReason.setText(" 您的资质认证已提交，\n我们会在1-3个工作日对您提交的资料进行审核");
                tvBack.setVisibility(View.GONE);
                imgStatus.setImageResource(R.mipmap.ic_waiting);
            }
        } else {
            // For other types the codes shift: "1" means success, "2" failure and "3" submitted.
            // For example, type "2" with status "2" shows the failure screen.
            if ("1".equals(status)) {
                tvStatus.setText("认证审核成功");
                tvReason.setVisibility(View.GONE);
                tvBack.setVisibility(View.GONE);
                imgStatus.setImageResource(R.mipmap.ic_success);
            } else if ("2".equals(status)) {
                tvStatus.setText("认证审核失败");
                tvReason.setText(" 您的资质认证已提交，平台审核失败");
                tvBack.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.mipmap.ic_success);
            } else if ("3".equals(status)) {
                tvStatus.setText("认证审核提交成功");
                tvReason.setText(" 您的资质认证已提交，\n我们会在1-3个工作日对您提交的资料进行审核");
                tvBack.setVisibility(View.GONE);
                imgStatus.setImageResource(R.mipmap.ic_success);
            } else {
                tvStatus.setText("认证审核中");
                tvReason.setText(" 您的资质认证已提交，\n我们会在1-3个工作日对您提交的资料进行审核");
                tvBack.setVisibility(View.GONE);
                imgStatus.setImageResource(R.mipmap.ic_waiting);
            }
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_status;
    }

    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_back:
                // The type/status pairs checked here are exactly the failure pairs from
                // initViewsAndEvents.
                if ("1".equals(type)) {
                    if ("3".equals(status)) {
                        Goto.goRealNameActivity(mActivity, "");
                    }
                } else {
                    if ("2".equals(status)) {
                        // Passes "1" when type is "2", and "2" for every other non-"1" type.
                        Goto.goTobePainter(mActivity, "2".equals(type) ? "1" : "2");
                    }
                }
                // Finishes in every tv_back case, whether or not a screen was opened.
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is consumed. The rl_back click finishes without posting
        // event 122.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new GeneralMessageEvent(122));
            finish();
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
