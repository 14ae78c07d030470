/*
 * Shows the member page. The header is styled from the cached user's VIP flag, then the newest
 * member card is fetched and shown, then the default address, and the purchase popup is built only
 * after that second request ends, whether it succeeds or fails. Tapping the open button first asks
 * the server for an unpaid fee. With none owed the popup opens; otherwise a dialog offers to pay
 * that fee. Confirming in the popup posts an order and moves to payment, while a returned address
 * pick and event code 114 feed back into the same state.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.OpenVipPop;
import com.ixvera.paintingandcalligraphy.ui.home.model.CreateOrderBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WaitPayOrderBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddressDefaultBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MemberInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberActivity extends BaseActivity {
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_header)
    RoundedImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_open_tips)
    TextView tvOpenTips;
    @BindView(R.id.tv_open_member_tips)
    TextView tvOpenMemberTips;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.tv_open_member_type)
    TextView tvOpenMemberType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_underlined_price)
    TextView tvUnderlinedPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_member_bg)
    LinearLayout llMemberBg;
    /**
     * Starts as "1" but is overwritten from the cached user info before it is read. Only the exact
     * string "1" counts as a member, so null or any other value takes the non-member styling.
     */
    private String vipFlag = "1";
    /**
     * Card returned by the newest-card request. Its id becomes the order's dataId, and it is
     * handed to the popup.
     */
    private MemberInfoBean.DataBean memberInfoBean;
    /**
     * Default address from the last successful address request. It is null when the server returns
     * none, and a failed request leaves the earlier value in place.
     */
    private AddressDefaultBean.DataBean mAddressDefaultBean;
    /**
     * Address id sent with the order. It is taken from the default address and replaced by a
     * picked address coming back in onActivityResult.
     */
    private String address_id;
    /**
     * Null until the first initPop, which runs only at the end of the card and address requests.
     * Each rerun of that chain replaces it with a new popup.
     */
    private OpenVipPop openVipPop;

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // Avatar and nickname come from the locally cached user rather than a request, so they
        // show at once.
        ImageLoader.loadNetImage(mActivity, AccountManger.getInstance().getUserInfo().avatar, imgHeader);
        tvName.setText(AccountManger.getInstance().getUserInfo().nickname);
        vipFlag = AccountManger.getInstance().getUserInfo().vipFlag;
        if ("1".equals(vipFlag)) {
            llMemberBg.setBackgroundResource(R.mipmap.ic_vip_bg);
            tvName.setTextColor(getResources().getColor(R.color.color_D6972F));
            tvOpenTips.setTextColor(getResources().getColor(R.color.color_D6972F));
            tvOpenTips.setBackgroundResource(R.drawable.shape_stroke_d6972f_10radius);
            // Members see their expiry time followed by the expiry suffix, and the button invites
            // a renewal. Non-members get the grey styling and an invitation to open.
            tvStatus.setText(AccountManger.getInstance().getUserInfo().vipExpireTime + "会员到期");
            tvOpenTips.setText("专属会员标识，可续费延长");
            tvOpenVip.setText("立即续费");
        } else {
            llMemberBg.setBackgroundResource(R.mipmap.ic_no_vip_bg);
            tvName.setTextColor(getResources().getColor(R.color.color_333333));
            tvOpenTips.setTextColor(getResources().getColor(R.color.color_ff82889c));
            tvOpenTips.setBackgroundResource(R.drawable.shape_stroke_818797_10radius);
            tvStatus.setText("您当前未开通会员");
            tvOpenTips.setText("开通会员享更多优惠");
            tvOpenVip.setText("立即开通");
        }
        // Sets the paint's flags to strike-through so the original price reads as crossed out next
        // to the current price.
        tvUnderlinedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Starts the chain getMemberInfo, then getDefaultAddress, then initPop.
        getMemberInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member;
    }

    /**
     * Both views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.img_back, R.id.tv_open_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_open_vip:
                getNeedPayInfo();
                break;
        }
    }

    private void getNeedPayInfo() {
        // Asks for an outstanding fee before any purchase can start. A null data payload means
        // nothing is owed.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/needPayRecord/getNeedPayInfo"))
                .build().getAsync(new ICallback<WaitPayOrderBean>() {
            @Override
            public void onSuccess(WaitPayOrderBean bean) {
                if (bean.getData() == null) {
                    // Before the member info chain has built the popup there is nothing to open.
                    if (openVipPop != null) {
                        openVipPop.show(Gravity.BOTTOM);
                        // Passes the stored default address to the popup each time it is shown.
                        openVipPop.updateAddress(mAddressDefaultBean);
                    }
                } else {
                    String string = "";
                    String source;
                    // Types "1" and "2" have their own labels. Any other value, including null,
                    // gets the third label. The type also picks the fee's pay source, "3" to "5".
                    if ("1".equals(bean.getData().getType())) {
                        string = "备案";
                        source = "3";
                    } else if ("2".equals(bean.getData().getType())) {
                        string = "鉴真";
                        source = "4";
                    } else {
                        string = "过户";
                        source = "5";
                    }
                    // The message names the unpaid fee kind. The right button pays it, and the
                    // left calls goFilingSuccess with the same record id and type.
                    showTwoDialog("提示", "您还未支付" + string + "费用，请支付后使用此功能",
                            "查看详情", "立即支付", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // source was fixed when the label was chosen; for example,
                                    // type "2" pays with source "4".
                                    Goto.goPay(mActivity, bean.getData().getDataId(), bean.getData().getPrice(), source);
                                }

                                @Override
                                public void leftClick() {
                                    Goto.goFilingSuccess(mActivity, bean.getData().getDataId(), bean.getData().getType());
                                }
                            });
                }
            }

            // A failed check shows its message, and neither the dialog nor the popup opens.
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }


    /**
     * 获取当前可开通的会员信息
     */
    private void getMemberInfo() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/vip/vipCard/newest")).build()
                .getAsync(new ICallback<MemberInfoBean>() {
                    @Override
                    public void onSuccess(MemberInfoBean bean) {
                        // Fills the card title, current price, prefixed original price and
                        // synopsis, then fetches the address. A failed card request only toasts,
                        // so this run neither builds nor rebuilds the popup.
                        memberInfoBean = bean.getData();
                        tvOpenMemberType.setText(memberInfoBean.getTitle());
                        tvPrice.setText(memberInfoBean.getPrice());
                        tvUnderlinedPrice.setText("价值￥" + memberInfoBean.getOriginalPrice());
                        tvOpenMemberTips.setText(memberInfoBean.getSynopsis());
                        getDefaultAddress();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * 获取默认地址
     */
    private void getDefaultAddress() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/userAddress/getDefault")).build()
                .getAsync(new ICallback<AddressDefaultBean>() {
                    @Override
                    public void onSuccess(AddressDefaultBean bean) {
                        // Both outcomes build the popup, so a missing or failed address still lets
                        // the user open membership.
                        mAddressDefaultBean = bean.getData();
                        initPop();
                        if (mAddressDefaultBean != null) {
                            // address_id keeps its earlier value when no default address comes
                            // back.
                            address_id = mAddressDefaultBean.getId();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        initPop();
                    }
                });
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // Orders one unit (num "1") of the current card with order type "2" against address_id,
        // which is null if no address was returned or picked.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/order/create"))
                .addParam("addressId", address_id)
                .addParam("dataId", memberInfoBean.getId())
                .addParam("num", "1")
                .addParam("type", "2")
                .build().postAsync(new ICallback<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean bean) {
                // Payment uses the new order's id and pay amount with source "2", then the popup
                // is closed.
                Goto.goPay(mActivity, bean.getData().getId(),
                        bean.getData().getPayAmount(), "2");
                openVipPop.dismissPop();
            }

            @Override
            public void onFail(int code, String msg) {
                com.ixvera.base.utils.ToastUtils.show(mActivity, msg);
            }
        });
    }

    private void initPop() {
        // The popup takes the card and address as they stand at this moment, which is why it is
        // rebuilt after each fetch. The string passed to sure is not used.
        openVipPop = new OpenVipPop(MemberActivity.this, "1", memberInfoBean, mAddressDefaultBean,
                new OpenVipPop.OpenVipListener() {
                    @Override
                    public void sure(String data) {
                        createOrder();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result OK for request 20 is handled. The picked address goes into the popup and
        // into address_id for the next order.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            openVipPop.setAddressData(data);
            address_id = data.getStringExtra("address_id");
        }
    }

    /**
     * Delivered on the main thread, so views can be updated directly. Code 114 reloads the card,
     * the address and the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        switch (event.getCode()) {
            case 114:
                getMemberInfo();
                break;
        }
    }
}
