/*
 * Confirmation screen shown after a payment. It labels the payment method from the "type" extra
 * and shows the current time from Utils.getCurrentTime.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.AuthCardActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivity;
import com.ixvera.paintingandcalligraphy.util.Utils;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    private String type = "1";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_paybondsuccess;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra replaces the default with null when the extra is absent. The Alipay label
        // is then shown, because only "1" maps to WeChat.
        type = intent.getStringExtra("type");
    }

    @Override
    protected void initViewsAndEvents() {
        tvPaytype.setText("1".equals(type) ? "微信支付" : "支付宝支付");
        tvPaytime.setText(Utils.getCurrentTime());
    }

    /**
     * The back icon closes the same three activities that paySuccess closes, through AppManager,
     * before finishing.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                AppManager.getAppManager().finishActivity(FilingSuccessActivity.class);
                AppManager.getAppManager().finishActivity(AuthCardActivity.class);
                AppManager.getAppManager().finishActivity(MemberActivity.class);
                finish();
                break;
            default:
        }
    }

    /**
     * The hardware back key finishes only this screen and consumes the event. It does not close
     * the other activities that the back icon closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
