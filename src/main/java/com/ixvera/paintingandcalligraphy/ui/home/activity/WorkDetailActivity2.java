/*
 * Shows the detail page of one work, identified by an id and an action type passed in the intent,
 * and offers an action button for filing, authentication or transfer. On start it fetches the work
 * record once. That record is kept in mDataBean and fills the header, description, base-info,
 * filing and holder fields. A like tap updates the screen first and then posts the change to the
 * server, which broadcasts an event. The action button goes through three gates in order: unpaid
 * orders from getNeedPayInfo, then the real-name check (the account flag or MinePresenter calling
 * back into realNameInfoSuccess), and finally startGoPage, which branches on the type.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.crop.bean.WorkInfoBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingBeforeBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingRecordBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WaitPayOrderBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RealNameInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.MinePresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the MineView for its own MinePresenter, so the result of postRealNameinfo comes back
 * through realNameInfoSuccess.
 */
public class WorkDetailActivity2 extends BaseActivity implements MinePresenter.MineView {
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.img_header)
    RoundedImageView imgHeader;

    @BindView(R.id.img_work)
    ImageView imgWork;
    @BindView(R.id.img_expand)
    ImageView imgExpand;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.tv_base)
    TextView tvBase;
    @BindView(R.id.view_base)
    View viewBase;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_work_num)
    TextView tvWorkNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_base_content)
    LinearLayout llBaseContent;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_no)
    TextView tvBaseNo;
    @BindView(R.id.tv_base_artist_name)
    TextView tvBaseArtistName;
    @BindView(R.id.tv_base_artist_no)
    TextView tvBaseArtistNo;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_direction)
    TextView tvDirection;
    @BindView(R.id.tv_filing_user_name)
    TextView tvFilingUserName;
    @BindView(R.id.tv_hold_user_name)
    TextView tvHoldUserName;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_filing_time)
    TextView tvFilingTime;
    @BindView(R.id.tv_user_no)
    TextView tvUserNo;

    @BindView(R.id.ll_filing_mobile)
    LinearLayout llFilingMobile;
    @BindView(R.id.tv_filing_mobile)
    TextView tvFilingMobile;
    @BindView(R.id.tv_hold_user_mobile)
    TextView tvHoldUserMobile;
    @BindView(R.id.tv_hold_user_no)
    TextView tvHoldUserNo;
    @BindView(R.id.ll_work_message)
    LinearLayout llWorkMessage;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.view_comment)
    View viewComment;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    private MinePresenter minePresenter;
    /**
     * Work id from the intent, sent as "id" or "craftsId" to every request here and forwarded to
     * the next screens.
     */
    private String id;
    /**
     * Action type from the intent; only "filing", "jianzhen" and "transfer" are handled, and any
     * other value leaves the button label as laid out and makes startGoPage do nothing.
     */
    private String type;
    /**
     * Null until getCraftsInfo succeeds; the image, like and action handlers return early while it
     * is null.
     */
    private WorkDetailBean.DataBean mDataBean;

    /**
     * Starts true because llWorkMessage starts visible; each tap on img_expand flips it.
     */
    private boolean isShow = true;

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
    }

    /**
     * Runs after getIntentData, so type is already set when the button label is chosen.
     */
    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        minePresenter = new MinePresenter(mActivity, this);
        if ("filing".equals(type)) {
            tvOption.setText("我要备案");
        } else if ("jianzhen".equals(type)) {
            tvOption.setText("我要鉴真");
        } else if ("transfer".equals(type)) {
            tvOption.setText("我要过户");
        }
        // Detail loading starts here; taps before it returns hit the null checks on mDataBean.
        getFilingDetail();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_work_detail2;
    }

    @OnClick({R.id.img_expand, R.id.tv_show_more, R.id.tv_option, R.id.tv_zan, R.id.img_work, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_work:
                if (mDataBean == null) {
                    return;
                }
                // The enlarge screen takes a list and a start index; here it gets one full URL,
                // made by prefixing the stored picture path with ImageLoader.url, opened at index
                // 0.
                ArrayList<String> list = new ArrayList<>();
                list.add(ImageLoader.url + mDataBean.getPicture());
                Goto.goEnlargePhoto(mActivity, 0, list);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_zan:
                if (mDataBean == null) {
                    return;
                }
                // A likeFlag of 1 means already liked, so a tap sends request type "2" to unlike;
                // otherwise it sends "1". The icon, colour, text and local flag change at once,
                // without waiting for the reply, so the next tap sends the opposite request.
                if (mDataBean.getLikeFlag() == 1) {
                    addLike(id, "1", "2");
                    setDrawableLeft(R.mipmap.ic_zan_black, tvZan);
                    tvZan.setTextColor(getResources().getColor(R.color.color_333333));
                    tvZan.setText("点赞");
                    mDataBean.setLikeFlag(0);
                } else {
                    addLike(id, "1", "1");
                    setDrawableLeft(R.mipmap.ic_zan, tvZan);
                    tvZan.setTextColor(getResources().getColor(R.color.color_ffdf4739));
                    tvZan.setText("已点赞");
                    mDataBean.setLikeFlag(1);
                }
                break;
            case R.id.tv_show_more:
                Bundle bundle = new Bundle();
                // The full synopsis goes to ArtistDescActivity under the key "desc".
                bundle.putString("desc", mDataBean.getSynopsis());
                openActivity(ArtistDescActivity.class, bundle);
                break;
            case R.id.tv_option:
                if (mDataBean == null) {
                    return;
                }
                // The action is not started directly; it first checks for a pending payment.
                getNeedPayInfo(type);
                break;
            case R.id.img_expand:
                // The arrow rotation is absolute, so 180 marks the collapsed state and 0 restores
                // it.
                if (isShow) {
                    isShow = false;
                    llWorkMessage.setVisibility(View.GONE);
                    rotation(imgExpand, 180);
                } else {
                    isShow = true;
                    llWorkMessage.setVisibility(View.VISIBLE);
                    rotation(imgExpand, 0);
                }
                break;
        }
    }

    private void getNeedPayInfo(String type) {
        // The request carries no parameters. Empty data in the reply means nothing is waiting for
        // payment, and only then does the flow go on to the real-name check.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/needPayRecord/getNeedPayInfo"))
                .build().getAsync(new ICallback<WaitPayOrderBean>() {
                    @Override
                    public void onSuccess(WaitPayOrderBean waitPayOrderBean) {
                        if (waitPayOrderBean.getData() == null) {
                            // A local autonymFlag of "1" skips the server call. Otherwise the
                            // presenter fetches the real-name record, and the flow resumes in
                            // realNameInfoSuccess.
                            if ("1".equals(AccountManger.getInstance().getUserInfo().autonymFlag)) {
                                startGoPage();
                            } else {
                                minePresenter.postRealNameinfo(AccountManger.getInstance().getUserId());
                            }
                        } else {
                            String typeStr = "";
                            // The pending order's type code picks the label: "1" for filing, "2"
                            // for authentication, and anything else, even null, for transfer.
                            if ("1".equals(waitPayOrderBean.getData().getType())) {
                                typeStr = "备案";
                            } else if ("2".equals(waitPayOrderBean.getData().getType())) {
                                typeStr = "鉴真";
                            } else {
                                typeStr = "过户";
                            }
                            // The left button opens the pending order's detail page and the right
                            // button goes to payment.
                            showTwoDialog("提示", "您还未支付" + typeStr + "费用，请支付后使用此功能", "查看详情", "立即支付", new QuickActivity.IDialogListener() {

                                @Override
                                public void rightClick() {
                                    // The order type is mapped to a payment code: type "1" pays
                                    // with "3", "2" with "4", and any other type with "5". For
                                    // example, a pending authentication order (type "2") opens
                                    // payment with code "4".
                                    if ("1".equals(waitPayOrderBean.getData().getType())) {
                                        Goto.goPay(mActivity, waitPayOrderBean.getData().getDataId(), waitPayOrderBean.getData().getPrice(), "3");
                                    } else if ("2".equals(waitPayOrderBean.getData().getType())) {
                                        Goto.goPay(mActivity, waitPayOrderBean.getData().getDataId(), waitPayOrderBean.getData().getPrice(), "4");
                                    } else {
                                        Goto.goPay(mActivity, waitPayOrderBean.getData().getDataId(), waitPayOrderBean.getData().getPrice(), "5");
                                    }
                                }

                                @Override
                                public void leftClick() {
                                    Goto.goFilingSuccess(mActivity, waitPayOrderBean.getData().getDataId(), waitPayOrderBean.getData().getType());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.show(mActivity, errMsg);
                    }
                });
    }

    /**
     * Called only after the payment and real-name gates pass. It uses mDataBean, which was already
     * non-null when the button tap passed its check.
     */
    private void startGoPage() {
        if ("filing".equals(type)) {
            // A hasFiling of 0 blocks filing; any other value fetches the pre-filing data.
            if (mDataBean.getHasFiling() == 0) {
                toast("暂无备案权限，您只能备案自己持有的作品");
            } else {
                getFilingInfo();
            }
        } else if ("jianzhen".equals(type)) {
            getFilingRecord();
        } else if ("transfer".equals(type)) {
            // Transfer is refused when the work's holder userId equals the logged-in user's id.
            // Otherwise the id, type and whole bean go to CheckCalligraphyActivity, so the bean
            // must be a type an Intent extra can carry.
            if (mDataBean.getUserId().equals(AccountManger.getInstance().getUserInfo().id)) {
                toast("持有人是本人，无需再过户");
            } else {
                Intent intent = new Intent(mActivity, CheckCalligraphyActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("bean", mDataBean);
                startActivity(intent);
            }
        }
    }

    /**
     * Only a successful reply matters; its body is not read. The work id and price are saved as a
     * WorkInfoBean with option type "5" before the image entry screen opens, so that screen can
     * read them back.
     */
    private void getFilingInfo() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/filingBefore"))
                .addParam("id", id)
                .build().getAsync(new ICallback<FilingBeforeBean>() {
                    @Override
                    public void onSuccess(FilingBeforeBean paintingBean) {
                        WorkInfoBean bean = new WorkInfoBean();
                        bean.setCraftsId(id);
                        bean.setPrice(mDataBean.getPrice());
                        bean.setOptionType("5");
                        WorkInfoBean.saveWorkInfo(mActivity, bean);
                        Goto.goImageEntry(mActivity, id, true);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.show(mActivity, errMsg);
                    }
                });
    }


    //获取备案记录
    private void getFilingRecord() {
        // A non-null record opens the identify screen with mode "2", the record and "1"; a null
        // reply shows a no-record toast instead.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/getFilingInIdentify"))
                .addParam("craftsId", id)
                .setLoading(true)
                .build().getAsync(new ICallback<FilingRecordBean>() {
                    @Override
                    public void onSuccess(FilingRecordBean filingRecordBean) {
                        if (filingRecordBean != null) {
                            Goto.goIdentifyPoint(mActivity, "2", filingRecordBean, "1");
                        } else {
                            ToastUtils.show(mActivity, "暂无记录");
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.show(mActivity, errMsg);
                    }
                });
    }

    /**
     * The pivot is set to the view's centre, using integer halves of its size, before setting an
     * absolute angle, so repeated calls toggle between fixed angles and do not add up.
     */
    private void rotation(final ImageView imageView, int rotation) {
        imageView.setPivotX(imageView.getWidth() / 2);
        imageView.setPivotY(imageView.getHeight() / 2);
        imageView.setRotation(rotation);
    }


    /**
     * The loading indicator is shown. On failure only the error message is toasted, and mDataBean
     * stays null.
     */
    private void getFilingDetail() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/getCraftsInfo"))
                .addParam("id", id)
                .setLoading(true)
                .build().getAsync(new ICallback<WorkDetailBean>() {
                    @Override
                    public void onSuccess(WorkDetailBean bean) {
                        // mDataBean is assigned first, which enables the click handlers that were
                        // waiting on it.
                        mDataBean = bean.getData();
                        ImageLoader.loadNetImage(mActivity, mDataBean.getPicture(), imgWork);
                        ImageLoader.loadNetImage(mActivity, mDataBean.getAvatar(), imgHeader);
                        ImageLoader.loadNetImage(mActivity, mDataBean.getQrCode(), imgCode);
                        tvTitle.setText(mDataBean.getTitle());
                        // The starting like state uses the same icon, colour and text pairs as the
                        // tv_zan toggle, so the two stay consistent.
                        if (mDataBean.getLikeFlag() == 1) {
                            setDrawableLeft(R.mipmap.ic_zan, tvZan);
                            tvZan.setTextColor(getResources().getColor(R.color.color_ffdf4739));
                            tvZan.setText("已点赞");
                        } else {
                            setDrawableLeft(R.mipmap.ic_zan_black, tvZan);
                            tvZan.setTextColor(getResources().getColor(R.color.color_333333));
                            tvZan.setText("点赞");
                        }
                        tvName.setText(mDataBean.getArtistName());
                        // The work count gets a suffix; for example, a total of 12 shows as "12
                        // 作品".
                        tvWorkNum.setText(mDataBean.getTotal() + " 作品");
                        if (!StringUtils.isEmpty(mDataBean.getSynopsis())) {
                            tvDesc.setVisibility(View.VISIBLE);
                            tvDesc.setText(mDataBean.getSynopsis());
                            // The show-more link appears only for synopses longer than 100
                            // characters: 150 characters show it, and exactly 100 hide it.
                            if (bean.getData().getSynopsis().length() > 100) {
                                tvShowMore.setVisibility(View.VISIBLE);
                            } else {
                                tvShowMore.setVisibility(View.GONE);
                            }
                        } else {
                            tvDesc.setVisibility(View.GONE);
                        }
                        tvBaseTitle.setText(mDataBean.getTitle());
                        tvBaseNo.setText(mDataBean.getNumber());
                        tvBaseArtistName.setText(mDataBean.getArtistName());
                        tvBaseArtistNo.setText(mDataBean.getAccount());
                        tvSize.setText(mDataBean.getCoreSize());
                        tvType.setText(mDataBean.getTypeStr());
                        tvDirection.setText(mDataBean.getDrawStr());
                        tvFilingUserName.setText(mDataBean.getFilingName());
                        tvHoldUserName.setText(mDataBean.getHoldName());
                        tvFilingTime.setText(mDataBean.getFilingTime());
                        tvUserNo.setText(mDataBean.getFilingUserAccount());
                        // The filing user's masked mobile row is shown only when the filing
                        // account equals the logged-in user's account.
                        if (mDataBean.getFilingUserAccount().equals(AccountManger.getInstance().getUserInfo().account)) {
                            tvFilingMobile.setText(CommonUtil.phoneSecret(mDataBean.getMobile()));
                            llFilingMobile.setVisibility(View.VISIBLE);
                        } else {
                            llFilingMobile.setVisibility(View.GONE);
                        }
                        // The holder's mobile is always shown, but only after phoneSecret masks
                        // it.
                        tvHoldUserMobile.setText(CommonUtil.phoneSecret(mDataBean.getHoldMobile()));
                        tvHoldUserNo.setText(mDataBean.getHoldUserAccount());
                        // The price is shown with the 元 suffix appended, e.g. "500元".
                        tvPrice.setText(mDataBean.getPrice() + "元");
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.show(mActivity, errMsg);
                    }
                });
    }

    /**
     * dataType is always "1" from this screen. type is "1" to like and "2" to unlike, matching the
     * tv_zan handler.
     */
    private void addLike(String dataId, String dataType, String type) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/like/handleLike"))
                .addParam("dataId", dataId)
                .addParam("dataType", dataType)
                .addParam("type", type)
                .setLoading(true)
                .build().postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        ToastUtils.show(mActivity, data.getMsg());
                        // Event code 115 carries mDataBean, whose likeFlag the click handler has
                        // already flipped.
                        EventBus.getDefault().post(new GeneralMessageEvent<>(115, mDataBean));
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.show(mActivity, errMsg);
                    }
                });
    }


    @Override
    public void realNameInfoSuccess(RealNameInfoBean.DataDTO realNameInfoBean) {
        // Audit status "2" counts as approved and continues the action at once. Any other status,
        // or a null record, shows a dialog.
        if (realNameInfoBean != null && "2".equals(realNameInfoBean.getAuditStatus())) {
            startGoPage();
        } else {
            String tips = "";
            String left = "取消";
            String right = "";
            // Status "1" means under review and "3" means rejected. Any other status, or no record
            // at all, gets the not-verified wording with its own left and right button texts.
            if (realNameInfoBean != null) {
                if ("1".equals(realNameInfoBean.getAuditStatus())) {
                    tips = "实名认证审核中";
                    right = "确认";
                } else if ("3".equals(realNameInfoBean.getAuditStatus())) {
                    tips = "实名认证已驳回";
                    right = "查看";
                } else {
                    tips = "您还未实名认证";
                    left = "暂不认证";
                    right = "立即认证";
                }
            } else {
                tips = "您还未实名认证";
                left = "暂不认证";
                right = "立即认证";
            }
            showTwoDialog("提示", tips, left, right, new QuickActivity.IDialogListener() {

                @Override
                public void rightClick() {
                    // The right button's target follows the status. "1" opens the submit-status
                    // page in state "1" and "3" opens it in state "3" with the reject cause. "0",
                    // or a null record, opens real-name entry. Any other non-null status opens the
                    // submit-status page in state "2".
                    if (realNameInfoBean != null) {
                        if ("1".equals(realNameInfoBean.getAuditStatus())) {
                            Goto.goSubmitStatus(mActivity, "1", "1", "");
                        } else if ("3".equals(realNameInfoBean.getAuditStatus())) {
                            Goto.goSubmitStatus(mActivity, "1", "3", realNameInfoBean.getRejectCause());
                        } else if ("0".equals(realNameInfoBean.getAuditStatus())) {
                            Goto.goRealNameActivity(mActivity, "");
                        } else {
                            Goto.goSubmitStatus(mActivity, "1", "2", "");
                        }
                    } else {
                        Goto.goRealNameActivity(mActivity, "");
                    }
                }

                // The left button has an empty body, so it does nothing beyond what the dialog
                // itself does on a tap.
                @Override
                public void leftClick() {
                }
            });
        }
    }
}
