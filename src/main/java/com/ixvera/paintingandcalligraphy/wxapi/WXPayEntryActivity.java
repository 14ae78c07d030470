package com.ixvera.paintingandcalligraphy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.paintingandcalligraphy.base.event.PaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen the WeChat SDK opens with the result of a payment PayActivity sent: a paid result
 * reaches PayActivity as a PaySuccessEvent, any other is shown as cancelled, as Alipay's are.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // 1: paid with WeChat, PayActivity's payType "1"
            EventBus.getDefault().post(new PaySuccessEvent(1));
        } else {
            ToastUtils.show(this, "支付取消！");
        }
    }
}
