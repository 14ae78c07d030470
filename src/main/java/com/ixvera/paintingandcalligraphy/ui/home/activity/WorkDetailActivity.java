/*
 * Shows the detail page of one work, identified by the "id" extra, with a collapsible info block,
 * a base-info tab and a paged comment tab. On start it fires three independent requests: the work
 * details, which fill every field and set mDataBean, the first comment page, and the share link.
 * The four action buttons each store a code in mCurrentClick and call getNeedPayInfo. That call
 * either reports an unpaid record or checks real-name status, from cached user info or through
 * MinePresenter calling back realNameInfoSuccess, before startGoPage acts on the stored code. Most
 * handlers return early while mDataBean is still null.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ixvera.paintingandcalligraphy.dialog.EditTextPop;
import com.ixvera.paintingandcalligraphy.ui.crop.bean.WorkInfoBean;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.WorkCommentAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.CommentListBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingBeforeBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingRecordBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WaitPayOrderBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RealNameInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.MinePresenter;
import com.ixvera.share.pop.SharePop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MinePresenter.MineView so that the presenter created in initViewsAndEvents can hand
 * the real-name result back through realNameInfoSuccess, which resumes the action flow started in
 * getNeedPayInfo.
 */
public class WorkDetailActivity extends BaseActivity implements MinePresenter.MineView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_expand)
    ImageView imgExpand;
    @BindView(R.id.img_work)
    ImageView imgWork;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.img_header)
    RoundedImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_work_num)
    TextView tvWorkNum;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.tv_jianzhen)
    TextView tvJianzhen;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_filing)
    TextView tvFiling;
    @BindView(R.id.tv_base)
    TextView tvBase;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.view_base)
    View viewBase;
    @BindView(R.id.view_comment)
    View viewComment;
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
    @BindView(R.id.tv_filing_time)
    TextView tvFilingTime;
    @BindView(R.id.tv_user_no)
    TextView tvUserNo;
    @BindView(R.id.tv_filing_mobile)
    TextView tvFilingMobile;
    @BindView(R.id.tv_hold_user_mobile)
    TextView tvHoldUserMobile;
    @BindView(R.id.tv_hold_user_no)
    TextView tvHoldUserNo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rl_comment_view)
    RelativeLayout rlCommentView;
    @BindView(R.id.ll_base_content)
    LinearLayout llBaseContent;
    @BindView(R.id.ll_work_message)
    LinearLayout llWorkMessage;
    @BindView(R.id.img_edit_comment)
    ImageView imgEditComment;
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.ll_filing_mobile)
    LinearLayout llFilingMobile;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;


    /**
     * Whether llWorkMessage is currently expanded; it starts true because the block is visible,
     * and each img_expand tap flips it together with the visibility and the arrow angle.
     */
    private boolean isShow = true;
    /**
     * The work id from the intent, sent as "id", "dataId" or "craftsId" in the work requests and
     * appended to the share link.
     */
    private String id;
    /**
     * Only the value "2" is acted on: it relabels the filing button in initViewsAndEvents and
     * makes the transfer action stop with a toast in startGoPage.
     */
    private String flag;
    /**
     * Null until getFilingDetail succeeds; click handlers check it first so that taps made before
     * the details arrive do nothing.
     */
    private WorkDetailBean.DataBean mDataBean;
    private WorkCommentAdapter mCommentAdapter;
    /**
     * Only 1 or 2; the tab handlers compare against it so that tapping the tab already shown does
     * not redo the styling.
     */
    private int mCurrentTab = 1; //1碑帖信息 2作品评论
    /**
     * Next comment page to request: reset to 1 on pull-to-refresh and incremented after every
     * successful load, so the first load asks for 1, then 2, and so on.
     */
    private int page = 1;
    private EditTextPop editTextPop;
    /**
     * Filled asynchronously by getShareUrl; the share popup appends "?id=" and the work id to it.
     */
    private String mShareUrl;

    /**
     * Stored before getNeedPayInfo because its result arrives later, possibly only after a second
     * round trip through MinePresenter, and startGoPage reads this value at that point to choose
     * the action.
     */
    private int mCurrentClick; //1备案  2鉴真 3鉴赏 4过户
    private MinePresenter minePresenter;

    @Override
    protected void getIntentData(Intent intent) {
        // Both values are read once, before initViewsAndEvents runs, which uses them for the first
        // requests and the button label.
        id = intent.getStringExtra("id");
        flag = intent.getStringExtra("flag");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_work_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // The presenter gets this activity as its view, so postRealNameinfo later reports back to
        // realNameInfoSuccess.
        minePresenter = new MinePresenter(mActivity, this);
        mCommentAdapter = new WorkCommentAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter item is cast to the comment record type; the like count and flag are
                // changed on this same object, so the redraw below shows the new values.
                CommentListBean.DataBean.RecordsBean dataBean = (CommentListBean.DataBean.RecordsBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_zan_num) {
                    // The like is toggled locally without waiting for the server: a liked comment
                    // sends clickType "2" and drops the count, an unliked one sends "1" and raises
                    // it. For example, a comment with likeTotal 5 and likeFlag 1 shows 4 and flag
                    // 0 at once. dataType "2" marks a comment, whereas the work's own like uses
                    // "1".
                    if (dataBean.getLikeFlag() == 1) {
                        addLike(dataBean.getId(), "2", "2");
                        dataBean.setLikeTotal(dataBean.getLikeTotal() - 1);
                        dataBean.setLikeFlag(0);
                    } else {
                        addLike(dataBean.getId(), "2", "1");
                        dataBean.setLikeTotal(dataBean.getLikeTotal() + 1);
                        dataBean.setLikeFlag(1);
                    }
                    // Redraws the whole list rather than just the tapped row.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which the last successful load has
                // already advanced.
                getCommentList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getCommentList replace the list through addNewData
                // instead of appending to it.
                page = 1;
                getCommentList();
            }
        });

        // Details and comments load in parallel with no fixed completion order; the comment list
        // only needs the work id, not mDataBean.
        getFilingDetail();
        getCommentList();
        editTextPop = new EditTextPop(mActivity, 300);
        // Text confirmed in the popup is posted as a new comment on this work.
        editTextPop.setOnAlertListener(new EditTextPop.AlertListener() {
            @Override
            public void ok(String title) {
                addComment(title);
            }
        });
        // The StringUtils check is followed by an equals on a literal, so a null flag simply
        // leaves the label unchanged.
        if (!StringUtils.isEmpty(flag) && "2".equals(flag)) {
            tvFiling.setText("二次备案");
        }
        getShareUrl();
    }


    @OnClick({R.id.img_back, R.id.img_expand, R.id.img_code, R.id.tv_zan, R.id.ll_artist_info, R.id.tv_show_more, R.id.img_more,
            R.id.tv_consult, R.id.tv_jianzhen, R.id.tv_transfer, R.id.tv_filing, R.id.ll_base, R.id.ll_comment, R.id.img_work, R.id.img_edit_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back: //返回
                finish();
                break;
            case R.id.img_expand: //展开
                // Collapsing hides the info block and turns the arrow to 180 degrees; expanding
                // restores both, and rotation sets an absolute angle so repeated taps stay in
                // step.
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
            // This case has its own block so that the img_work case below can declare another
            // local named images in the same switch.
            case R.id.img_code: {
                if (mDataBean == null) {
                    return;
                }
                ArrayList<String> images = new ArrayList<>();
                // The stored QR code path is prefixed with ImageLoader.url to make a full address,
                // and the viewer opens on index 0 of the single-item list.
                images.add(ImageLoader.url + mDataBean.getQrCode());
                Goto.goEnlargePhoto(mActivity, 0, images);
                break;
            }
            case R.id.img_work:
                if (mDataBean == null) {
                    return;
                }
                ArrayList<String> images = new ArrayList<>();
                images.add(ImageLoader.url + mDataBean.getPicture());
                Goto.goEnlargePhoto(mActivity, 0, images);
                break;
            case R.id.tv_zan: //点赞
                if (mDataBean == null) {
                    return;
                }
                // Same optimistic toggle as for comments, with dataType "1" for the work: icon,
                // color, label and likeFlag change immediately, and the request result only
                // produces a toast.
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
            case R.id.ll_artist_info: //作者信息
                if (mDataBean == null) {
                    return;
                }
                // The artist id is joined with an empty string to turn it into the String the
                // navigation call takes.
                Goto.goArtistHome(mActivity, mDataBean.getArtistId() + "");
                break;
            case R.id.tv_show_more: //查看更多
                // The button is only made visible by getFilingDetail when the synopsis is longer
                // than 100 characters, which happens after mDataBean has been set.
                Bundle bundle = new Bundle();
                bundle.putString("desc", mDataBean.getSynopsis());
                openActivity(ArtistDescActivity.class, bundle);
                break;
            case R.id.tv_consult:  //鉴赏
                if (mDataBean == null) {
                    return;
                }
                // Each action button stores its code and then takes the same payment and real-name
                // path, which is why they share getNeedPayInfo.
                this.mCurrentClick = 3;
                getNeedPayInfo();
                break;
            case R.id.tv_jianzhen: //鉴真
                if (mDataBean == null) {
                    return;
                }
                this.mCurrentClick = 2;
                getNeedPayInfo();
                break;
            case R.id.tv_transfer: //过户
                if (mDataBean == null) {
                    return;
                }
                this.mCurrentClick = 4;
                getNeedPayInfo();
                break;
            case R.id.tv_filing: //备案
                if (mDataBean == null) {
                    return;
                }
                this.mCurrentClick = 1;
                getNeedPayInfo();
                break;
            case R.id.ll_base: //碑帖信息
                // Switching to the base tab enlarges and colors its title (16 against 14), moves
                // the underline, shows the base content and hides both the comment list and the
                // write-comment button.
                if (mCurrentTab == 2) {
                    mCurrentTab = 1;
                    tvBase.setTextSize(16);
                    tvBase.setTextColor(getResources().getColor(R.color.theme));
                    tvComment.setTextSize(14);
                    tvComment.setTextColor(getResources().getColor(R.color.color_333333));
                    viewBase.setVisibility(View.VISIBLE);
                    viewComment.setVisibility(View.INVISIBLE);
                    llBaseContent.setVisibility(View.VISIBLE);
                    rlCommentView.setVisibility(View.GONE);
                    imgEditComment.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_comment: //作品评论
                if (mCurrentTab == 1) {
                    mCurrentTab = 2;
                    tvComment.setTextSize(16);
                    tvComment.setTextColor(getResources().getColor(R.color.theme));
                    tvBase.setTextSize(14);
                    tvBase.setTextColor(getResources().getColor(R.color.color_333333));
                    viewBase.setVisibility(View.INVISIBLE);
                    viewComment.setVisibility(View.VISIBLE);
                    llBaseContent.setVisibility(View.GONE);
                    rlCommentView.setVisibility(View.VISIBLE);
                    // The write-comment button is shown only when the logged-in user's type is
                    // "3"; every other type sees the comment list without it.
                    if ("3".equals(AccountManger.getInstance().getUserInfo().getUserType())) {
                        imgEditComment.setVisibility(View.VISIBLE);
                    } else {
                        imgEditComment.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_more: //更多
                if (mDataBean == null) {
                    return;
                }
                // The link is built from mShareUrl plus "?id=" and the work id, together with the
                // title, an "author" line and the full picture URL.
                if (AccountManger.getInstance().getUserInfo().getId().equals(this.id)) {
                    SharePop secondPop = new SharePop(mActivity, false);
                    secondPop.setShareConfig(mDataBean.getTitle(), "作者：" + mDataBean.getArtistName(), ImageLoader.url + mDataBean.getPicture(), mShareUrl + "?id=" + id);
                    secondPop.show();
                } else {
                    SharePop generalPop = new SharePop(mActivity, false);
                    generalPop.setShareConfig(mDataBean.getTitle(), "作者：" + mDataBean.getArtistName(), ImageLoader.url + mDataBean.getPicture(), mShareUrl + "?id=" + id);
                    generalPop.show();
                }
                break;
            case R.id.img_edit_comment: //写评论
                if (mDataBean == null) {
                    return;
                }
                // Confirming in this popup calls the ok listener set up in initViewsAndEvents,
                // which posts the comment.
                editTextPop.show();
                break;

        }

    }

    /**
     * 角度 旋转箭头
     */
    private void rotation(ImageView imageView, int angle) {
        //设置旋转中心点
        imageView.setPivotX(imageView.getWidth() / 2);
        imageView.setPivotY(imageView.getHeight() / 2);
        imageView.setRotation(angle);
    }


    /**
     * 获取分享详情页链接
     */
    private void getShareUrl() {
        // A failed request is ignored, so mShareUrl keeps its previous value.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/common/getH5PageUrl")).build()
                .getAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        mShareUrl = data.getData();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


    /**
     * 是否存在待支付服务
     */
    private void getNeedPayInfo() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/needPayRecord/getNeedPayInfo")).build()
                .getAsync(new ICallback<WaitPayOrderBean>() {
                    @Override
                    public void onSuccess(WaitPayOrderBean o) {
                        // Without a pending unpaid record the action may go ahead: an autonymFlag
                        // of "1" in the cached user info goes straight to startGoPage, otherwise
                        // the presenter fetches the real-name status and realNameInfoSuccess
                        // decides.
                        if (o.getData() == null) { //没有待支付记录,可以直接消费
                            if ("1".equals(AccountManger.getInstance().getUserInfo().autonymFlag)) {
                                startGoPage();
                            } else {
                                minePresenter.postRealNameinfo(AccountManger.getInstance().getUserId());

                            }
                        } else {
                            // A pending record blocks every action, whichever button was tapped.
                            // Its type picks the label and the payment code: "1" gives filing and
                            // code "3", "2" gives code "4", and any other type is labeled transfer
                            // with code "5". For example, a pending type "2" record opens the
                            // payment page with code "4" when the right button is pressed.
                            String typeString;
                            if ("1".equals(o.getData().getType())) {
                                typeString = "备案";
                            } else if ("2".equals(o.getData().getType())) {
                                typeString = "鉴真";
                            } else {
                                typeString = "过户";
                            }
                            showTwoDialog("提示", "您还未支付" + typeString + "费用，请支付后使用此功能", "查看详情", "立即支付", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    if ("1".equals(o.getData().getType())) {
                                        Goto.goPay(mActivity, o.getData().getDataId(), o.getData().getPrice(), "3");
                                    } else if ("2".equals(o.getData().getType())) {
                                        Goto.goPay(mActivity, o.getData().getDataId(), o.getData().getPrice(), "4");
                                    } else {
                                        Goto.goPay(mActivity, o.getData().getDataId(), o.getData().getPrice(), "5");
                                    }
                                }

                                @Override
                                public void leftClick() {
                                    // The left button opens the record's detail page with its data
                                    // id and its own type rather than the tapped action.
                                    Goto.goFilingSuccess(mActivity, o.getData().getDataId(), o.getData().getType());
                                }
                            });
                        }
                    }

                    // A failed check is ignored, so the tap has no visible effect.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


    /**
     * 备案前检测
     */
    private void getFilingInfo() {
        // Only the outcome matters here: any success opens the image entry page for this work with
        // true, and a failure shows the server's message instead.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/filingBefore")).addParam("id", id).build()
                .getAsync(new ICallback<FilingBeforeBean>() {
                    @Override
                    public void onSuccess(FilingBeforeBean o) {
                        Goto.goImageEntry(mActivity, id, true);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }


    /**
     * 跳转页面
     */
    private void startGoPage() {
        switch (mCurrentClick) {
            case 1:
                //备案
                WorkInfoBean workInfoBean = new WorkInfoBean();
                workInfoBean.setCraftsId(id);
                workInfoBean.setPrice(mDataBean.getPrice());
                workInfoBean.setOptionType("5");
                WorkInfoBean.saveWorkInfo(mActivity, workInfoBean);
                // A hasFiling of 0 means the user may not file this work; the toast explains that
                // only works they hold can be filed.
                if (mDataBean.getHasFiling() == 0) { //是否本人备案 0.否 1.是
                    toast("暂无备案权限，您只能备案自己持有的作品");
                    return;
                }
                getFilingInfo();
                break;
            case 2:
                //鉴真
                getFilingRecord();
                break;
            case 3:
                //鉴赏
                HomeWorkListBean.DataBean.RecordsBean recordsBean = new HomeWorkListBean.DataBean.RecordsBean();
                recordsBean.setId(mDataBean.getId());
                recordsBean.setTitle(mDataBean.getTitle());
                Goto.goConsultActivity(mActivity, recordsBean);
                break;
            case 4:
                //过户
                if (!StringUtils.isEmpty(flag) && "2".equals(flag)) {
                    toast("持有人是本人，无需再过户");
                    return;
                }
                if (mDataBean.getUserId().equals(AccountManger.getInstance().getUserInfo().id)) {
                    toast("持有人是本人，无需再过户");
                    return;
                }
                Intent intent = new Intent(mActivity, CheckCalligraphyActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "transfer");
                // mDataBean goes into the intent as an extra, so its type has to be Serializable
                // or Parcelable for this putExtra overload to compile.
                intent.putExtra("bean", mDataBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取作品详情
     */
    private void getFilingDetail() {
        // setLoading(true) asks the request builder to show its loading state while the details
        // are fetched.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/getCraftsInfo")).addParam("id", id).setLoading(true).
                build().getAsync(new ICallback<WorkDetailBean>() {
            @Override
            public void onSuccess(WorkDetailBean o) {
                // From here on mDataBean is set, so the click handlers' null guards pass.
                mDataBean = o.getData();
                ImageLoader.loadNetImage(mActivity, mDataBean.getPicture(), imgWork);
                ImageLoader.loadNetImage(mActivity, mDataBean.getAvatar(), imgHeader);
                ImageLoader.loadNetImage(mActivity, mDataBean.getQrCode(), imgCode);
                tvTitle.setText(mDataBean.getTitle());
                // The like button starts from the server's likeFlag: 1 shows the red icon and the
                // "liked" label, anything else the black icon and plain label.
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
                // The artist's work count is shown as the number followed by a space and the word
                // for works.
                tvWorkNum.setText(mDataBean.getTotal() + " 作品");
                if (!StringUtils.isEmpty(mDataBean.getSynopsis())) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(mDataBean.getSynopsis());
                    // The "show more" link appears only past 100 characters: a 150-character
                    // synopsis shows it, an 80-character one hides it, and an empty synopsis hides
                    // the whole description.
                    if (o.getData().getSynopsis().length() > 100) { //简介较长时显示查看更多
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
                // The filing user's mobile number is shown in full only when the filing account
                // equals the logged-in account; otherwise CommonUtil.phoneSecret masks it. The row
                // is visible in both cases.
                if (mDataBean.getFilingUserAccount().equals(AccountManger.getInstance().getUserInfo().account)) {
                    //是本人，直接显示手机号
                    tvFilingMobile.setText(mDataBean.getMobile());
                    llFilingMobile.setVisibility(View.VISIBLE);
                } else {
                    //加密手机号
                    tvFilingMobile.setText(CommonUtil.phoneSecret(mDataBean.getMobile()));
                    llFilingMobile.setVisibility(View.VISIBLE);
                }
                // The holder's mobile number is always masked, whoever is viewing.
                tvHoldUserMobile.setText(CommonUtil.phoneSecret(mDataBean.getHoldMobile()));
                tvHoldUserNo.setText(mDataBean.getHoldUserAccount());
                // The price is shown with the yuan unit appended.
                tvPrice.setText(mDataBean.getPrice() + "元");
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }


    /**
     * 获取作品评论列表
     */
    private void getCommentList() {
        // Requests comments of type "2" for this work, 20 per page, starting from the current page
        // value.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/comment/pageList"))
                .addParam("pageNo", page).addParam("pageSize", "20").addParam("dataId", id).addParam("type", "2").build().getAsync(new ICallback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean o) {
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
                List<CommentListBean.DataBean.RecordsBean> records = o.getData().getRecords();
                // Page 1 replaces the list, or shows the empty layout in place of the list when
                // there are no records; later pages append only when records is not null.
                if (page == 1) {
                    if (records != null && records.size() > 0) {
                        mCommentAdapter.addNewData(records);
                        emptyLayout.setVisibility(View.GONE);
                        rvContent.setVisibility(View.VISIBLE);
                    } else {
                        rvContent.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else if (records != null) {
                    mCommentAdapter.addData(records);
                }
                // A page shorter than 20 turns load-more off, so 20 records keep it on and 7 turn
                // it off; a null records list also keeps it on.
                if (records != null && records.size() < 20) {
                    srlRefresh.setEnableLoadMore(false);
                } else {
                    srlRefresh.setEnableLoadMore(true);
                }
                // The page advances after every success, so the next load-more asks for the
                // following page and a refresh resets it to 1 first.
                page++;
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the page number is left as it was, so the next load-more retries the
                // same page.
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
                ToastUtils.show(mActivity, msg);
            }
        });
    }


    /**
     * 写评论
     */
    private void addComment(String content) {
        // Posts the text against this work with type "2", the same type the comment list requests.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/comment/release"))
                .addParam("content", content)
                .addParam("dataId", id).addParam("type", "2").setLoading(true).build().getAsync(new ICallback<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean o) {
                // autoRefresh triggers onRefresh, which resets page to 1 and reloads, so the new
                // comment appears in the list as the server returns it.
                srlRefresh.autoRefresh();
                ToastUtils.show(mActivity, o.getMsg());
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }


    /**
     * 点赞
     */
    private void addLike(String id, String type, String clickType) {  //1点赞 2取消
        // The id parameter shadows the field: callers pass the work id with dataType "1" or a
        // comment id with dataType "2", and clickType "1" likes while "2" cancels.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/like/handleLike"))
                .addParam("dataId", id)
                .addParam("dataType", type)
                .addParam("type", clickType).setLoading(true).
                build().postAsync(new ICallback<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean o) {
                ToastUtils.show(mActivity, o.getMsg());
                // On success the event with code 115 always carries mDataBean, even when a comment
                // was liked; for work likes its likeFlag has already been flipped by the caller.
                EventBus.getDefault().post(new GeneralMessageEvent<>(115, mDataBean));
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }


    /**
     * 根据作品ID查询作品是否支持鉴真
     */
    private void getFilingRecord() {
        // Looks up the filing record by craftsId; a non-null response opens the identify page with
        // "2", the record and "1", and a null one shows a "no record" toast.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/getFilingInIdentify")).addParam("craftsId", id).setLoading(true)
                .build().getAsync(new ICallback<FilingRecordBean>() {
            @Override
            public void onSuccess(FilingRecordBean o) {
                if (o != null) {
                    Goto.goIdentifyPoint(mActivity, "2", o, "1");
                } else {
                    ToastUtils.show(mActivity, "暂无记录");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    @Override
    public void realNameInfoSuccess(RealNameInfoBean.DataDTO authInfoBean) {
        // An audit status of "2" counts as passed, so the stored action continues through
        // startGoPage.
        if (authInfoBean != null && "2".equals(authInfoBean.getAuditStatus())) { //实名认证通过

            startGoPage();

        } else {
            // Dialog texts follow the status: "1" gives the under-review message, "3" gives the
            // rejected message with a "view" button, and any other status or a missing result
            // gives the not-yet-verified message.
            String msg, leftText, rightText;
            if (authInfoBean != null) {
                if ("1".equals(authInfoBean.getAuditStatus())) { //实名认证审核中
                    msg = "实名认证审核中";
                    leftText = "取消";
                    rightText = "确认";
                } else if ("3".equals(authInfoBean.getAuditStatus())) { //实名认证已驳回
                    msg = "实名认证已驳回";
                    leftText = "取消";
                    rightText = "查看";
                } else { //未实名认证
                    msg = "您还未实名认证";
                    leftText = "暂不认证";
                    rightText = "立即认证";
                }
            } else {
                msg = "您还未实名认证";
                leftText = "暂不认证";
                rightText = "立即认证";
            }

            showTwoDialog("提示", msg, leftText, rightText, new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    // The right button routes by status: "1" opens the submit-status page in state
                    // "1", "3" opens it in state "3" with the rejection cause, "0" or a missing
                    // result opens the real-name form, and any other value opens the submit-status
                    // page in state "2".
                    if (authInfoBean != null) {
                        if ("1".equals(authInfoBean.getAuditStatus())) { //实名认证审核中
                            Goto.goSubmitStatus(mActivity, "1", "1", "");
                        } else if ("3".equals(authInfoBean.getAuditStatus())) { //实名认证已驳回
                            Goto.goSubmitStatus(mActivity, "1", "3", authInfoBean.getRejectCause());
                        } else if ("0".equals(authInfoBean.getAuditStatus())) {
                            Goto.goRealNameActivity(mActivity, "");
                        } else { //实名认证通过
                            Goto.goSubmitStatus(mActivity, "1", "2", "");
                        }
                    } else {
                        Goto.goRealNameActivity(mActivity, "");
                    }
                }

                @Override
                public void leftClick() {
                }
            });
        }
    }
}
