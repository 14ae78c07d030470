/*
 * Shows the outcome page for one of three submission flows, chosen by the "type" extra ("1", "2"
 * or "3"), for the record named by the "id" extra. On start it requests that record's payment
 * details from a type-specific endpoint. The success callback fills the views from the returned
 * bean, branching on pay state, bean type, identify result, audit flag and state. The bean is kept
 * in mDataBean so the pay button can read its amount later. Leaving through the back key, the back
 * image or the confirm button finishes the earlier flow screens, posts event 112 and closes this
 * page.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ArithUtils;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.crop.filing.EnlargeActivity;
import com.ixvera.paintingandcalligraphy.ui.crop.filing.TakePictureActivity;
import com.ixvera.paintingandcalligraphy.ui.crop.identify.IdentifyEnlargeActivity;
import com.ixvera.paintingandcalligraphy.ui.crop.identify.IdentifyTakePictureActivity;
import com.ixvera.paintingandcalligraphy.ui.home.model.WaitPayDetailBean;
import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能 备案||提交成功页面
 */
public class FilingSuccessActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;

    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_filing_user_name)
    TextView tvFilingUserName;
    @BindView(R.id.tv_hold_user_name)
    TextView tvHoldUserName;
    @BindView(R.id.tv_user_no)
    TextView tvUserNo;
    @BindView(R.id.tv_filing_time)
    TextView tvFilingTime;
    @BindView(R.id.tv_filing_mobile)
    TextView tvFilingMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.img_work_code)
    ImageView imgWorkCode;
    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.tv_work_no)
    TextView tvWorkNo;
    @BindView(R.id.tv_auther_name)
    TextView tvAutherName;
    @BindView(R.id.tv_auther_no)
    TextView tvAutherNo;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_direction)
    TextView tvDirection;

    @BindView(R.id.ll_filing_mobile)
    LinearLayout llFilingMobile;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_time_label)
    TextView tvTimeLabel;
    @BindView(R.id.tv_mobile_label)
    TextView tvMobileLabel;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_work_info)
    LinearLayout llWorkInfo;

    @BindView(R.id.ll_filing_wait_pay)
    LinearLayout llFilingWaitPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_success_tips)
    TextView tvSuccessTips;
    @BindView(R.id.tv_pay_tips)
    TextView tvPayTips;

    @BindView(R.id.tv_jianzhen_result)
    TextView tvJianzhenResult;
    @BindView(R.id.tv_wait_review)
    TextView tvWaitReview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Record id from the intent. It is sent to the server under a different parameter name per
     * type and is also passed to the payment screen.
     */
    private String id;
    /**
     * Flow selector read as a string and only compared with equals, so a null value matches none
     * of the "1", "2" or "3" branches.
     */
    private String type;
    /**
     * Assigned only in onSuccess. The pay click reads its amount, so it reflects the most recently
     * fetched detail.
     */
    private WaitPayDetailBean.DataBean mDataBean;

    @BindView(R.id.img_add_pic)
    ImageView imgAddPic;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_filing_success;
    }

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);

        // The detail request is asynchronous. Every text and visibility below stays at its layout
        // default until the response arrives, or for good if the request fails.
        getFilingDetail();
        //销毁图片展示页面
        ActivityUtils.finishActivity(EnlargeActivity.class);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of a back press is consumed. Returning true skips the default
        // finish, so goBack's cleanup runs instead of a plain close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;// 不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);// 继续执行父类其他点击事件
    }

    /**
     * Closes the flow's earlier screens so back does not return into them. ActivityUtils finishes
     * every open instance of each class, and classes with no open instance are simply passed over.
     * The event is posted before this activity finishes.
     */
    private void goBack() {
        ActivityUtils.finishActivity(FindPaintingActivity.class);
        ActivityUtils.finishActivity(WorkDetailActivity.class);
        ActivityUtils.finishActivity(EntryPaintingActivity.class);//入库
        ActivityUtils.finishActivity(EnlargeActivity.class);
        ActivityUtils.finishActivity(TakePictureActivity.class);
        ActivityUtils.finishActivity(IdentifyEnlargeActivity.class);
        ActivityUtils.finishActivity(IdentifyTakePictureActivity.class);

        // Broadcasts event code 112 on the default EventBus to whatever subscribers are
        // registered. The code is used exactly as given.
        EventBus.getDefault().post(new GeneralMessageEvent<>(112));
        finish();
    }


    /**
     * A single handler for all three buttons. Butter Knife binds it to these ids, and the switch
     * dispatches on the clicked view.
     */
    @OnClick({R.id.img_back, R.id.tv_pay, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;
            // The intent type maps to a payment code: "1" gives "3", "2" gives "4" and "3" gives
            // "5". For example, type "2" with amount 80 calls goPay(mActivity, id, 80, "4"). Any
            // other type does nothing.
            case R.id.tv_pay:
                //立即支付
                if ("1".equals(type)) {
                    //备案
                    Goto.goPay(mActivity, id, mDataBean.getAmount(), "3");
                } else if ("2".equals(type)) {
                    Goto.goPay(mActivity, id, mDataBean.getAmount(), "4");
                } else if ("3".equals(type)) {
                    Goto.goPay(mActivity, id, mDataBean.getAmount(), "5");
                }
                break;
            case R.id.tv_sure:
                // Type "1" alone posts event 124 before the shared exit, so its subscribers
                // receive 124 and then 112.
                if ("1".equals(type)) {
                    EventBus.getDefault().post(new GeneralMessageEvent<>(124));
                }
                goBack();
                break;
        }
    }

    /**
     * 备案详情
     */
    private void getFilingDetail() {

        // The intent type picks both the endpoint and the name of the id parameter: filingId,
        // identifyId or changeId.
        ProRequest.RequestBuilder build = null;
        if ("1".equals(type)) {
            build = ProRequest.get(mActivity)
                    .setUrl(LoginRequestApi.getUrl("/crafts/filingPayInfo"));
            build.addParam("filingId", id);
        } else if ("2".equals(type)) {
            build = ProRequest.get(mActivity)
                    .setUrl(LoginRequestApi.getUrl("/crafts/identifyRecord/identifyPayInfo"));
            build.addParam("identifyId", id);

        } else if ("3".equals(type)) {
            build = ProRequest.get(mActivity)
                    .setUrl(LoginRequestApi.getUrl("/crafts/changeRecord/changePayInfo"));
            build.addParam("changeId", id);

        }

        // The response is parsed into WaitPayDetailBean. On success every view below is filled; on
        // failure only a toast appears.
        build.setLoading(true).build().postAsync(new ICallback<WaitPayDetailBean>() {
            @Override
            public void onSuccess(WaitPayDetailBean data) {
                mDataBean = data.getData();

                // Pay state 1 takes the unpaid layout with the fee panel. Any other value falls
                // through to the paid layout.
                if (mDataBean.getPayState() == 1) {
                    //待支付
                    llFilingWaitPay.setVisibility(View.VISIBLE);
                    // From here on the wording follows the bean's own type, not the intent extra.
                    // The two normally agree because the endpoint was chosen by that extra.
                    if (mDataBean.getType() == 1) {
                        //备案
                        tvSuccess.setText("备案成功");
                        tvSuccessTips.setVisibility(View.GONE);
                        tvPayTips.setText("本次备案费用为");
                        // The amount is prefixed with the yuan sign and styled by ArithUtils into
                        // tvPayMoney.
                        ArithUtils.formatPriceTextSize("¥" + mDataBean.getAmount(), 40, tvPayMoney);
                        tvTips.setText("您还不是会员，请及时支付备案费用以免影响下次使用");
                    } else if (mDataBean.getType() == 2) {
                        //鉴真
                        tvSuccess.setVisibility(View.GONE);
                        tvWaitReview.setVisibility(View.VISIBLE);
                        tvWaitReview.setText("本次鉴真任务完成");
                        // Identify value 1 counts as a match. Any other value counts as a failed
                        // match and also hides the work-info block.
                        if (mDataBean.getIdentify() == 1) {
                            //匹配成功
                            tvSuccessTips.setText("鉴真结果与实物匹配成功");
                        } else {
                            tvSuccessTips.setText("鉴真结果与实物匹配失败");
                            llWorkInfo.setVisibility(View.GONE);
                        }
                        tvPayTips.setText("本次鉴真费用为");
                        ArithUtils.formatPriceTextSize("¥" + mDataBean.getAmount(), 40, tvPayMoney);
                        tvTips.setText("您还不是会员，请及时支付鉴真费用以免影响下次使用");

                    } else if (mDataBean.getType() == 3) {
                        //过户
                        tvSuccess.setText("提交成功 等待原持有人审核");
                        tvSuccessTips.setText("原持有人审核通过后，过户信息变更成功");
                        tvSuccessTips.setVisibility(View.VISIBLE);

                        // For type 3 the single amount shown covers both the transfer fee and the
                        // identify fee.
                        tvPayTips.setText("本次过户费用和鉴真费用为");
                        ArithUtils.formatPriceTextSize("¥" + mDataBean.getAmount(), 40, tvPayMoney);
                        tvTips.setText("请及时支付费用，以免影响下次使用");
                    }
                } else {
                    //已支付
                    if (mDataBean.getType() == 2) {
                        // A paid type 2 shows both the task line and the result line. Only a match
                        // also reveals the address row with the bean's address.
                        tvWaitReview.setVisibility(View.VISIBLE);
                        tvJianzhenResult.setVisibility(View.VISIBLE);
                        tvWaitReview.setText("本次鉴真任务完成");
                        if (mDataBean.getIdentify() == 1) {
                            //匹配成功
                            tvJianzhenResult.setText("鉴真结果与实物匹配成功");
                            llAddress.setVisibility(View.VISIBLE);
                            tvAddress.setText(mDataBean.getAddress());
                        } else {
                            tvJianzhenResult.setText("鉴真结果与实物匹配失败");
                            llWorkInfo.setVisibility(View.GONE);
                        }
                    } else {
                        // When needAudit is 0, the status line is made visible and its text
                        // depends on state 0, 1 or 2 together with the bean type. Any other
                        // needAudit value hides the status line.
                        if (mDataBean.getNeedAudit() == 0) {
                            tvWaitReview.setVisibility(View.VISIBLE);
                            //后台无需审核
                            if (mDataBean.getState() == 0) {
                                if (mDataBean.getType() == 1) {
                                    tvWaitReview.setText("备案成功\n等待艺术家审核");
                                } else if (mDataBean.getType() == 2) {
                                } else if (mDataBean.getType() == 3) {
                                    tvWaitReview.setText("提交成功 等待原持有人审核\n原持有人审核通过后，过户信息变更成功");
                                }
                            } else if (mDataBean.getState() == 1) {
                                if (mDataBean.getType() == 1) {
                                    tvWaitReview.setText("备案成功");
                                } else if (mDataBean.getType() == 2) {
                                } else if (mDataBean.getType() == 3) {
                                    tvWaitReview.setText("过户成功\n原持有人审核通过后，过户信息变更成功");
                                }
                            } else if (mDataBean.getState() == 2) {
                                if (mDataBean.getType() == 1) {
                                    tvWaitReview.setText("备案失败");
                                } else if (mDataBean.getType() == 2) {
                                } else if (mDataBean.getType() == 3) {
                                    tvWaitReview.setText("过户失败\n原持有人审核通过后，过户信息变更成功");
                                }
                            }
                        } else {
                            tvWaitReview.setVisibility(View.GONE);
                        }
                    }


                }


                // The info section is filled separately from the status section and ignores pay
                // state. Types 1 and 2 read the filing account, time and mobile; type 3 reads the
                // change fields instead.
                if (mDataBean.getType() == 1) {
                    tvTitle.setText("备案信息");
                    tvUserNo.setText(mDataBean.getCrafts().getFilingUserAccount());

                    tvTimeLabel.setText("备案时间");
                    tvFilingTime.setText(mDataBean.getCrafts().getFilingTime());

                    llFilingMobile.setVisibility(View.VISIBLE);
                    tvMobileLabel.setText("备案手机号");
                    // CommonUtil.phoneSecret formats the mobile number before display; the raw
                    // value is not shown directly.
                    tvFilingMobile.setText(CommonUtil.phoneSecret(mDataBean.getCrafts().getMobile()));

                    // The price gets a yuan suffix, so a price of 200 displays as "200元".
                    tvPrice.setText(mDataBean.getCrafts().getPrice() + "元");

                } else if (mDataBean.getType() == 2) {
                    tvTitle.setText("鉴真结果");
                    tvUserNo.setText(mDataBean.getCrafts().getFilingUserAccount());

                    tvTimeLabel.setText("备案时间");
                    tvFilingTime.setText(mDataBean.getCrafts().getFilingTime());

                    llFilingMobile.setVisibility(View.VISIBLE);
                    tvMobileLabel.setText("备案手机号");
                    tvFilingMobile.setText(CommonUtil.phoneSecret(mDataBean.getCrafts().getMobile()));

                    // For type 2 the address row is shown only for a matching identify result, as
                    // in the status section.
                    if (mDataBean.getIdentify() == 1) {
                        llAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(mDataBean.getAddress());
                    }

                    tvPrice.setText(mDataBean.getCrafts().getPrice() + "元");
                } else if (mDataBean.getType() == 3) {
                    tvTitle.setText("过户信息");
                    // The change flow shows the new account, change time, change mobile and change
                    // price in the same rows used for filing data. Only the labels are relabelled.
                    tvUserNo.setText(mDataBean.getCrafts().getChangeAccount());

                    tvTimeLabel.setText("过户时间");
                    tvFilingTime.setText(mDataBean.getCrafts().getChangeTime());

                    tvMobileLabel.setText("手机号");
                    llFilingMobile.setVisibility(View.VISIBLE);
                    tvFilingMobile.setText(CommonUtil.phoneSecret(mDataBean.getCrafts().getChangeMobile()));

                    tvPrice.setText(mDataBean.getCrafts().getChangePrice() + "元");
                }

                // The shared work fields below are filled for any bean type, after the
                // type-specific branches. The QR image is loaded from its network URL.
                ImageLoader.loadNetImage(mActivity, mDataBean.getCrafts().getQrCode(), imgWorkCode);
                tvWorkTitle.setText(mDataBean.getCrafts().getTitle());
                tvWorkNo.setText(mDataBean.getCrafts().getNumber());
                tvAutherName.setText(mDataBean.getCrafts().getArtistName());
                tvAutherNo.setText(mDataBean.getCrafts().getAccount());

                tvSize.setText(mDataBean.getCrafts().getCoreSize());
                tvType.setText(mDataBean.getCrafts().getTypeStr());
                tvDirection.setText(mDataBean.getCrafts().getDrawStr());

                // Filer and current holder names are set for every type, including the change
                // flow.
                tvFilingUserName.setText(mDataBean.getCrafts().getFilingName());
                tvHoldUserName.setText(mDataBean.getCrafts().getHoldName());
            }

            @Override
            public void onFail(int code, String msg) {
                // Shows the server message. mDataBean keeps whatever value it had before, so it
                // remains null if no earlier request succeeded.
                ToastUtils.show(mActivity, msg);
            }
        });

    }

}
