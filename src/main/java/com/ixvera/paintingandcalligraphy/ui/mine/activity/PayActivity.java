/*
 * Lets the user pay for the item named by the "id" extra with WeChat Pay or Alipay, and shows the
 * "price" extra as it was passed. The pay button calls getPayParam, which picks a server endpoint
 * from the payment type and the "source" extra, posts it, and passes the returned parameters to
 * wxPay or aliPay. Alipay reports its outcome on this screen through the payV2 result map. A
 * WeChat success arrives as a PaySuccessEvent on payWxSuccess, and both routes end in paySuccess.
 * A failed request and a success both post GeneralMessageEvent 114 and finish the activity.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.event.PaySuccessEvent;
import com.ixvera.paintingandcalligraphy.ui.home.activity.AuthCardActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PaySuccessBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.WechatPaySuccessBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.ll_wechatpay)
    LinearLayout llWechatpay;
    @BindView(R.id.img_ali)
    ImageView imgAli;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Selected method. "1" sends the WeChat requests and "2" the Alipay ones, and starting at "1"
     * keeps WeChat preselected. The value is also passed to PaySuccessActivity as "type".
     */
    private String payType = "1";
    /**
     * Read once in getIntentData. mSource chooses the endpoint family, and mId is sent under a key
     * that depends on it.
     */
    private String mPrice;
    private String mSource;
    private String mId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_paybond;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mPrice = intent.getStringExtra("price");
        mId = intent.getStringExtra("id");
        mSource = intent.getStringExtra("source");
    }

    @Override
    protected void initViewsAndEvents() {
        tvPrice.setText(mPrice);
    }

    /**
     * The two payment rows only set payType and swap the check icons. Nothing is sent until tv_pay
     * is pressed.
     */
    @OnClick({R.id.img_back, R.id.ll_wechatpay, R.id.ll_alipay, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_wechatpay:
                payType = "1";
                imgAli.setBackgroundResource(R.mipmap.ic_check_unselected);
                imgWechat.setBackgroundResource(R.mipmap.ic_check_selected);
                break;
            case R.id.ll_alipay:
                payType = "2";
                imgWechat.setBackgroundResource(R.mipmap.ic_check_unselected);
                imgAli.setBackgroundResource(R.mipmap.ic_check_selected);
                break;
            case R.id.tv_pay:
                if (StringUtils.isEmpty(payType)) {
                    toast("请选择支付方式");
                    return;
                }
                getPayParam();
                break;
            default:
        }
    }

    /**
     * Builds one POST for the selected method. Sources "1" and "2" share the order endpoint and
     * send "orderId", "3" sends "filingId", and "4" and "5" send "id". For example, payType "2"
     * with source "4" posts id to /crafts/identifyRecord/aliPay. Any other source, including a
     * missing extra, leaves api null, and the method returns with no request and no message.
     */
    private void getPayParam() {
        if ("1".equals(payType)) {
            ProRequest.RequestBuilder api = null;
            if ("1".equals(mSource) || "2".equals(mSource)) {
                api = ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/order/wxPay"));
                api.addParam("orderId", mId);
            } else if ("3".equals(mSource)) {
                api = ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/filingWxPay"));
                api.addParam("filingId", mId);
            } else if ("4".equals(mSource)) {
                api = ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/identifyRecord/wxPay"));
                api.addParam("id", mId);
            } else if ("5".equals(mSource)) {
                api = ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/changeRecord/wxPay"));
                api.addParam("id", mId);
            }
            if (api == null) return;
            api.setLoading(true).build().postAsync(new ICallback<WechatPaySuccessBean>() {
                @Override
                public void onSuccess(WechatPaySuccessBean data) {
                    // Only the nested result object is used; wxPay copies every PayReq field from
                    // it.
                    wxPay(data.getData().getResult());
                }

                // Shows the server message, posts event 114 and closes the screen, so a retry has
                // to start again from the previous screen.
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.show(mActivity, msg);
                    EventBus.getDefault().post(new GeneralMessageEvent<>(114));
                    finish();
                }
            });
        }
        if ("2".equals(payType)) {
            ProRequest.RequestBuilder api = null;
            if ("1".equals(mSource) || "2".equals(mSource)) {
                api = ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/order/aliPay"));
                api.addParam("orderId", mId);
            } else if ("3".equals(mSource)) {
                api = ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/filingAliPay"));
                api.addParam("filingId", mId);
            } else if ("4".equals(mSource)) {
                api = ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/identifyRecord/aliPay"));
                api.addParam("id", mId);
            } else if ("5".equals(mSource)) {
                api = ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/changeRecord/aliPay"));
                api.addParam("id", mId);
            }
            if (api == null) return;
            api.setLoading(true).build().postAsync(new ICallback<PaySuccessBean>() {
                @Override
                public void onSuccess(PaySuccessBean data) {
                    aliPay(data.getData().getResult());
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.show(mActivity, msg);
                    EventBus.getDefault().post(new GeneralMessageEvent<>(114));
                    finish();
                }
            });
        }
    }

    /**
     * 微信支付
     */
    private void wxPay(WechatPaySuccessBean.WxPayBean mWxPayBean) {
        // Registers the app id from the server response and then sends the PayReq. packageValue is
        // the fixed "Sign=WXPay" and every other field is copied from the response. sendReq
        // returns no payment outcome here; success comes back later through payWxSuccess.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(mActivity, null);
        mWxApi.registerApp(mWxPayBean.getAppid());
        PayReq req = new PayReq();
        req.appId = mWxPayBean.getAppid();
        req.partnerId = mWxPayBean.getPartnerid();
        req.prepayId = mWxPayBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = mWxPayBean.getNoncestr();
        req.timeStamp = mWxPayBean.getTimestamp();
        req.sign = mWxPayBean.getSign();
        mWxApi.sendReq(req);
    }

    /**
     * 支付宝支付，在子线程中调起
     */
    private void aliPay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result is
        // handled back on the UI thread because toast and paySuccess touch views and start
        // activities.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String resultStatus = result.get("resultStatus");
                        // Only status "9000" counts as success. Any other status shows the cancel
                        // toast and leaves this screen open, so the user can pay again.
                        if (resultStatus.equals("9000")) {//支付成功
                            paySuccess();
                        } else {
                            toast("支付取消！");
                        }
                    }
                });
            }
        };

        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    /**
     * EventBus subscriber for the WeChat route. A non-null PaySuccessEvent leads to the same
     * paySuccess that Alipay status "9000" reaches.
     */
    @Subscribe
    public void payWxSuccess(PaySuccessEvent msg) {
        Log.e("api2", "PaySuccessEvent");
        if (null != msg) {
            paySuccess();
        }
    }

    /**
     * Closes FilingSuccessActivity, AuthCardActivity and MemberActivity through AppManager. It
     * then opens PaySuccessActivity with payType as "type" so that screen can label the method,
     * posts event 114 and finishes.
     */
    private void paySuccess() {
        toast("支付成功");
        AppManager.getAppManager().finishActivity(FilingSuccessActivity.class);
        AppManager.getAppManager().finishActivity(AuthCardActivity.class);
        AppManager.getAppManager().finishActivity(MemberActivity.class);
        Intent intent = new Intent(mActivity, PaySuccessActivity.class);
        intent.putExtra("type", payType);
        startActivity(intent);
        EventBus.getDefault().post(new GeneralMessageEvent<>(114));
        finish();
    }
}
