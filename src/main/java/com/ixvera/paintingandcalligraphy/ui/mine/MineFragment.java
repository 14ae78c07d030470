/*
 * Renders the signed-in user's "mine" page. MinePresenter fetches the profile, and the result
 * comes back through the MineView callback getUserInfoSuccess. That callback caches it in
 * mUserDetail, copies key fields into the shared UserInfo held by AccountManger, and then sets the
 * avatar, name, VIP card, role badge and which entries are visible. Click handlers open other
 * screens, but the ones that read the profile only request a reload while mUserDetail is still
 * null. Pull-to-refresh and several EventBus codes start the same fetch again, so the view is
 * redrawn whenever the profile changes elsewhere.
 */
package com.ixvera.paintingandcalligraphy.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.BaseGoto;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.base.bean.UserInfo;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.FilingManagementActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MemberActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyConsultActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyHoldWorkActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyInviteActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyOnsumptionActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyTransferActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyWorkActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.RecordManagementActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.model.ApplyArtistInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MyUserInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.MinePresenter;
import com.ixvera.paintingandcalligraphy.util.DateUtil;
import com.ixvera.widget.CustomMineTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that acts as the presenter's MineView, so the presenter it builds with this can deliver
 * the loaded profile back here.
 */
public class MineFragment extends BaseFragment implements MinePresenter.MineView {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.titleBar)
    StatusBarView titleBar;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.cl_person)
    RelativeLayout clPerson;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_tobe_expert)
    CustomMineTextView llTobeExpert;
    @BindView(R.id.ll_invite)
    CustomMineTextView llInvite;
    @BindView(R.id.ll_my_filing)
    LinearLayout llMyFiling;
    @BindView(R.id.ll_my_onsumption)
    LinearLayout llMyOnsumption;
    @BindView(R.id.ll_my_transfer)
    LinearLayout llMyTransfer;
    @BindView(R.id.ll_my_hold)
    LinearLayout llMyHold;

    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.ll_customer_service)
    CustomMineTextView llCustomerService;

    @BindView(R.id.img_vip_tag)
    ImageView imgVipTag;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.ll_tobe_vip)
    LinearLayout llTobeVip;
    @BindView(R.id.ll_address)
    CustomMineTextView llAddress;
    @BindView(R.id.ll_my_work)
    LinearLayout llMyWork;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.ll_consultation_records)
    CustomMineTextView llConsultationRecords;
    /**
     * Created in initViewsAndEvents and used by every getUserInfo call, so it must exist before
     * the first fetch.
     */
    private MinePresenter minePresenter;
    /**
     * Latest profile from the server, null until the first getUserInfoSuccess. The filing,
     * customer service and become-expert taps check it, and on null they start a fetch and do
     * nothing else, so a user who taps too early has to tap again once the profile has loaded.
     */
    private MyUserInfoBean.DataDTO mUserDetail;

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The presenter is built before getUserInfo on the next line because that method
        // dereferences minePresenter.
        minePresenter = new MinePresenter(getActivity(), this);
        getUserInfo();
        // The header background is stretched to the full screen width, and its height is the
        // status bar plus 200 dp, so it still covers a 200 dp area below the status bar.
        ViewGroup.LayoutParams layoutParams = imgBg.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(getContext());
        layoutParams.height = DensityUtil.getStatusBarHeight(getContext()) + DensityUtil.dp2px(200);
        imgBg.setLayoutParams(layoutParams);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the profile and posts event code 111 for other subscribers.
                // finishRefresh(2000) closes the header after a fixed 2000 ms delay whether or not
                // the request has returned.
                getUserInfo();
                EventBus.getDefault().post(new GeneralMessageEvent<>(111));
                sml.finishRefresh(2000);
            }
        });
        // Only pull-down refresh is used. Load-more is off, and the header is drawn over the
        // content instead of pushing it down.
        sml.setEnableLoadMore(false);
        sml.setEnableHeaderTranslationContent(false);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_mine;
    }


    /**
     * Left empty, so all setup and the first profile fetch happen in initViewsAndEvents when the
     * view is created.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    /**
     * One handler serves every bound id and dispatches on the clicked view's id. An id missing
     * from this list never reaches the switch.
     */
    @OnClick({R.id.img_message, R.id.riv_header, R.id.ll_tobe_expert, R.id.img_setting, R.id.tv_open_vip, R.id.ll_customer_service,
            R.id.ll_my_work, R.id.ll_my_filing, R.id.ll_my_onsumption, R.id.ll_my_transfer, R.id.ll_my_hold, R.id.ll_invite, R.id.ll_consultation_records,
            R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_work:
                startActivity(new Intent(mActivity, MyWorkActivity.class));
                break;
            case R.id.ll_my_transfer:
                Intent transferIntent = new Intent(mActivity, MyTransferActivity.class);
                // The transfer screen gets "current_select" as "1", while the record management
                // screen below gets "0".
                transferIntent.putExtra("current_select", "1");
                startActivity(transferIntent);
                break;
            case R.id.ll_my_hold:
                startActivity(new Intent(mActivity, MyHoldWorkActivity.class));
                break;
            case R.id.ll_my_onsumption:
                startActivity(new Intent(mActivity, MyOnsumptionActivity.class));
                break;
            case R.id.tv_open_vip:
                startActivity(new Intent(mActivity, MemberActivity.class));
                break;
            case R.id.ll_my_filing:
                if (mUserDetail == null) {
                    getUserInfo();
                    return;
                }
                Intent intent;
                // Only userType "1" opens filing management. Every other value, including "2", "3"
                // and null, opens record management on selection "0".
                if ("1".equals(mUserDetail.getUserType())) {
                    intent = new Intent(mActivity, FilingManagementActivity.class);
                } else {
                    intent = new Intent(mActivity, RecordManagementActivity.class);
                    intent.putExtra("current_select", "0");
                }
                startActivity(intent);
                break;
            //联系客服
            case R.id.ll_customer_service:
                if (mUserDetail == null) {
                    getUserInfo();
                    return;
                }
                // The dialog's message appends the cached service number. rightClick dials that
                // same number and leftClick does nothing extra.
                showTwoDialog("联系客服", "确定拨打" + mUserDetail.getServiceMobile(), "取消", "立即拨打", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        BaseGoto.toDialMobile(mActivity, mUserDetail.getServiceMobile());
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
            case R.id.img_setting:
                // Settings is opened by route path rather than by activity class.
                routeActivity("/settings/settings");
                break;
            case R.id.img_message:
                Goto.goMyMessage(getContext());
                break;
            case R.id.riv_header:
                Goto.goMyProfileActivity(getContext());
                break;
            case R.id.ll_address:
                // The address list is opened with the argument "1".
                Goto.goAddressListActivity(mActivity, "1");
                break;
            case R.id.ll_tobe_expert:
                if (mUserDetail == null) {
                    getUserInfo();
                    return;
                }
                // With autonymFlag "1" the user is verified, and the existing application for
                // their current userType is looked up. Otherwise the certification audit status
                // decides the path. For example, autonymFlag "0" with auditStatus "2" calls
                // goSubmitStatus(mActivity, "1", "2", ""), while auditStatus "0" shows the
                // verify-now dialog.
                if ("1".equals(mUserDetail.getAutonymFlag())) {
                    getApplyInfo(mUserDetail.getUserType());
                } else {
                    if (mUserDetail.getCertification() != null) {
                        if (!"0".equals(mUserDetail.getCertification().getAuditStatus())) {
                            Goto.goSubmitStatus(mActivity, "1", mUserDetail.getCertification().getAuditStatus(), "");
                            return;
                        } else {
                            showTwoDialog("提示", "您还未实名认证", "暂不认证", "立即认证", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    Goto.goRealNameActivity(mActivity, "");
                                }

                                @Override
                                public void leftClick() {
                                }
                            });
                            return;
                        }
                    }
                    // Reached only when certification is null. It shows the same verify prompt as
                    // the auditStatus "0" case.
                    showTwoDialog("提示", "您还未实名认证", "暂不认证", "立即认证", new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            Goto.goRealNameActivity(mActivity, "");
                        }

                        @Override
                        public void leftClick() {
                        }
                    });


                }

                break;
            case R.id.ll_consultation_records:
                //咨询记录
                startActivity(new Intent(mActivity, MyConsultActivity.class));
                break;
            case R.id.ll_invite:
                startActivity(new Intent(mActivity, MyInviteActivity.class));
                break;
        }
    }

    /**
     * Picks the endpoint by role: "1" asks for the artist application, and any other value asks
     * for the expert application. A non-null data payload means an application already exists, so
     * its status page opens. Otherwise the apply screen opens with the same role. A failed request
     * only shows the server message as a toast.
     */
    private void getApplyInfo(String role) {
        ("1".equals(role)
                ? ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/artist/artistApplyInfo"))
                : ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/artist/expertsApplyInfo")))
                .setLoading(false)
                .build()
                .getAsync(new ICallback<ApplyArtistInfoBean>() {
                    @Override
                    public void onSuccess(ApplyArtistInfoBean returnBean) {
                        if (returnBean.getData() != null) {
                            // The status page type is "2" for the artist application and "3" for
                            // the expert one. For example, role "2" queries expertsApplyInfo, and
                            // a payload with state "0" calls goSubmitStatus(mActivity, "3", "0",
                            // rejectCause).
                            Goto.goSubmitStatus(mActivity, "1".equals(role) ? "2" : "3", returnBean.getData().getState(), returnBean.getData().getRejectCause());
                        } else {
                            Goto.goTobePainter(mActivity, role);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public void getUserInfoSuccess(MyUserInfoBean.DataDTO userDetail) {
        // Caches the profile for the click handlers and stores the service number in AccountManger
        // for other screens.
        mUserDetail = userDetail;
        AccountManger.getInstance().setServiceMobile(mUserDetail.getServiceMobile());

        // Edits the UserInfo instance held by AccountManger and then stores it back. When a
        // certification exists, its realName replaces the realname copied just above.
        UserInfo userInfo1 = AccountManger.getInstance().getUserInfo();
        userInfo1.setUserType(userDetail.getUserType());
        userInfo1.setRealname(userDetail.getRealname());
        userInfo1.setMobile(userDetail.getMobile());
        userInfo1.setAutonymFlag(userDetail.getAutonymFlag());
        userInfo1.setVipFlag(userDetail.getVipFlag());
        userInfo1.setVipExpireTime(userDetail.getVipExpireTime());
        if (userDetail.getCertification() != null) {
            userInfo1.setRealname(userDetail.getCertification().getRealName());
        }
        AccountManger.getInstance().setUserInfo(userInfo1);

        ImageLoader.loadNetImage(getActivity(), userDetail.getAvatar(), rivHeader);
        tvName.setText(userDetail.getNickname());
        llCustomerService.setsRightHint(mUserDetail.getServiceMobile());
        // vipFlag "1" hides the become-VIP card and shows the expiry line. If the expiry is after
        // today, it shows "<time>到期" with the VIP tag; otherwise it shows "会员已过期" without the tag.
        // In both cases the button reads "立即续费". Any other flag hides the tag and expiry line,
        // shows the card, and offers "开通会员".
        if ("1".equals(userDetail.getVipFlag())) {
            tvEndTime.setVisibility(View.VISIBLE);
            llTobeVip.setVisibility(View.GONE);
            if (DateUtil.getInstance().isTodayAfter(userDetail.getVipExpireTime())) {
                tvEndTime.setText(userDetail.getVipExpireTime() + "到期");
                imgVipTag.setVisibility(View.VISIBLE);
            } else {
                tvEndTime.setText("会员已过期");
                imgVipTag.setVisibility(View.GONE);
            }
            tvOpenVip.setText("立即续费");
        } else {
            imgVipTag.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
            llTobeVip.setVisibility(View.VISIBLE);
            tvOpenVip.setText("开通会员");
        }
        // Both verified roles show the role badge and "my work". Only the artist branch keeps the
        // become-expert entry, relabelled for the next step. The plain-member branch hides the
        // badge and "my work", and its entry label and auth text follow autonymFlag.
        if ("3".equals(userDetail.getUserType())) {
            //专家
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setText("专家");
            llTobeExpert.setVisibility(View.GONE);
            tvAuth.setText("已认证");
            llMyWork.setVisibility(View.VISIBLE);
        } else if ("2".equals(userDetail.getUserType())) {
            //艺术家
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setText("艺术家");
            llTobeExpert.setText("成为专家");
            llTobeExpert.setVisibility(View.VISIBLE);
            tvAuth.setText("已认证");
            llMyWork.setVisibility(View.VISIBLE);
        } else {
            //普通会员
            tvRole.setVisibility(View.GONE);
            llMyWork.setVisibility(View.GONE);
            if ("1".equals(userDetail.getAutonymFlag())) {
                tvAuth.setText("已认证");
                llTobeExpert.setText("成为艺术家");
                llTobeExpert.setVisibility(View.VISIBLE);
            } else {
                tvAuth.setText("未认证");
                llTobeExpert.setText("实名认证");
                llTobeExpert.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * EventBus delivers on the main thread, so views can be touched directly. Codes 109 and 122
     * reload the profile, 110 updates the message badge, and 114 runs the pull-to-refresh path,
     * which also reposts 111. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        if (event.getCode() == 109) {
            getUserInfo();
        } else if (event.getCode() == 110) {
            //设置消息数量
            String num = (String) SPUtils.getInstance().get(mActivity, "isShowRedPoint", "0");
            if ("0".equals(num)) {
                tvMessageNum.setVisibility(View.GONE);
            } else {
                tvMessageNum.setVisibility(View.VISIBLE);
                tvMessageNum.setText(num);
            }
        } else if (event.getCode() == 122) {
            getUserInfo();
        } else if (event.getCode() == 114) {
            sml.autoRefresh();
        }
    }


    private void getUserInfo() {
        // The user id is read from AccountManger on every call, so a reload after an account
        // change asks for the current user. The result arrives later through getUserInfoSuccess.
        String userId = AccountManger.getInstance().getUserId();
        minePresenter.getUserInfo(userId);
    }
}
