/*
 * Drives a home screen that loads a banner carousel, a horizontal row of recommended artists and a
 * paged, pull-to-refresh list of recommended works from the server, and sends taps on them to
 * other screens through Goto. The works list tracks its next page in mPage, which each successful
 * load advances and a refresh resets to 1. The entries ll_filing, ll_filing_card, ll_jianzhen and
 * ll_transfer first store the choice in mCurrentClick, then check for an unpaid order and the
 * user's real-name status before startGoPage opens the chosen screen. EventBus events update the
 * message badge, work like counts and the result of a QR scan started from this screen.
 */
package com.ixvera.paintingandcalligraphy.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.BaseGoto;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.base.widget.zxing.ui.CaptureActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.base.app.FusionType;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.base.utils.PermissionsCheckUtils;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.activity.AuthCardActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.RecommendArtistActivity;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.HomeRecommendAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.HomeWorkListAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.MyBannerImageAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.BannerListBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeRecommendArtistBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.ScanDataBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WaitPayOrderBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RealNameInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.MinePresenter;
import com.ixvera.paintingandcalligraphy.widges.CustomeBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MinePresenter.MineView so that the presenter created in initView can hand real-name
 * verification data back through realNameInfoSuccess, which continues the flow that getNeedPayInfo
 * starts.
 */
public class HomeFragment extends BaseFragment implements MinePresenter.MineView {


    @BindView(R.id.barview)
    StatusBarView barview;
    @BindView(R.id.banner)
    CustomeBanner banner;
    @BindView(R.id.rv_recommend_artist)
    RecyclerView rvRecommendArtist;
    @BindView(R.id.tv_more_work)
    TextView tvMoreWork;
    @BindView(R.id.ll_filing)
    LinearLayout llFiling;
    @BindView(R.id.ll_jianzhen)
    LinearLayout llJianzhen;
    @BindView(R.id.ll_transfer)
    LinearLayout llTransfer;
    @BindView(R.id.ll_filing_card)
    LinearLayout llFilingCard;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    /**
     * Badge over the message icon, shown or hidden by onEvent when an event with code 110 arrives.
     */
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.tv_more_artist)
    TextView tvMoreArtist;
    @BindView(R.id.center_title)
    TextView centerTitle;
    /**
     * Shown in place of rvWork when the first page of works comes back null or empty, and hidden
     * again when a first page has records.
     */
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    private HomeWorkListAdapter mHomeWorkListAdapter;
    /**
     * Page number sent with the next works request. Example: the first load sends pageNo 1 and a
     * success sets it to 2, so the next load-more sends pageNo 2. A pull-to-refresh puts it back
     * to 1.
     */
    private int mPage = 1;
    /**
     * Which service entry was tapped: 1 ll_filing, 2 ll_jianzhen, 3 ll_transfer, 4 ll_filing_card.
     * It must be set before getNeedPayInfo runs, because startGoPage reads it later from an
     * asynchronous callback. It starts at 0, which startGoPage does not handle, so nothing opens.
     */
    private int mCurrentClick;
    private HomeRecommendAdapter mHomeRecommendAdapter;
    private MinePresenter minePresenter;
    private MyBannerImageAdapter myBannerImageAdapter;

    @Override
    protected int getContentViewLayoutID() {
        // Layout inflated for this fragment; the @BindView ids above must exist in it.
        return R.layout.frag_home;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // All setup happens here rather than in lazyInit, which is left empty, so the data
        // requests start as soon as the views are created.
        initView();
    }

    private void initView() {
        // The banner request runs before the lists are configured; it only touches the banner
        // view, so this order does not matter to the lists.
        getBannerList();
        // Recommended artists scroll sideways, while the works list below uses the default
        // vertical LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvRecommendArtist.setLayoutManager(layoutManager);
        mHomeRecommendAdapter = new HomeRecommendAdapter();
        rvRecommendArtist.setAdapter(mHomeRecommendAdapter);
        mHomeRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is cast to the artist record type that getArtistData passes to this
                // adapter; its userId opens the artist's page.
                HomeRecommendArtistBean.DataBean.RecordsBean item = (HomeRecommendArtistBean.DataBean.RecordsBean) adapter.getItem(position);
                Goto.goArtistHome(getContext(), item.getUserId());
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        rvWork.setLayoutManager(layoutManager2);
        mHomeWorkListAdapter = new HomeWorkListAdapter();
        rvWork.setAdapter(mHomeWorkListAdapter);
        // Works react only to child-view clicks. Only the ll_item child is handled, and it opens
        // the work's detail page by id.
        mHomeWorkListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeWorkListBean.DataBean.RecordsBean item = (HomeWorkListBean.DataBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        Goto.goWorkDetail(getContext(), item.getId());
                        break;
                }
            }
        });

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before the work request is built, so the request asks for
                // pageNo 1 and its callback takes the first-page branch that replaces the list.
                mPage = 1;
                getBannerList();
                getArtistData();
                getWorkData();
                // The 2000 argument lets the layout end the refresh animation after a delay even
                // if no response comes. getWorkData's callbacks also end it as soon as a response
                // or failure arrives.
                sml.finishRefresh(2000);
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage already holds the next page because every successful load advanced it, so
                // no increment is needed here.
                getWorkData();
                sml.finishLoadMore(2000);
            }
        });
        getArtistData();
        getWorkData();
        // The presenter is created last. It is used only later, when getNeedPayInfo's callback
        // finds an account without the real-name flag.
        minePresenter = new MinePresenter(mActivity, this);

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Always asks for page 1 of recommended artists (recommend set to 1) and does not use mPage,
     * so refreshing reloads the same first page.
     */
    private void getArtistData() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/index/artistList"))
                .addParam("huntKey", "")
                .addParam("recommend", "1")
                .addParam("pageNo", "1")
                .build()
                .getAsync(new ICallback<HomeRecommendArtistBean>() {
                    @Override
                    public void onSuccess(HomeRecommendArtistBean bean) {
                        List<HomeRecommendArtistBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        // A null or empty record list hides the whole artist row instead of
                        // leaving an empty strip.
                        if (records != null && records.size() > 0) {
                            mHomeRecommendAdapter.addNewData(records);
                            rvRecommendArtist.setVisibility(View.VISIBLE);
                        } else {
                            rvRecommendArtist.setVisibility(View.GONE);

                        }


                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        ToastUtils.show(mActivity, errorMsg);
                    }
                });
    }


    /**
     * Fetches one page of 20 recommended works for page mPage. The callback picks the replace or
     * append path from mPage and then advances it.
     */
    private void getWorkData() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/index/craftsList"))
                .addParam("artistName", "")
                .addParam("huntKey", "")
                .addParam("number", "")
                .addParam("recommend", "1")
                .addParam("pageNo", mPage)
                .addParam("pageSize", "20")
                .build()
                .getAsync(new ICallback<HomeWorkListBean>() {
                    @Override
                    public void onSuccess(HomeWorkListBean bean) {
                        // Both indicators are ended because the same callback serves an initial
                        // load, a pull-to-refresh and a load-more.
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        List<HomeWorkListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        // The first page replaces the shown data and chooses between the list and
                        // the empty layout. Later pages only append non-null records, so an empty
                        // later page leaves the list as it is.
                        if (mPage == 1) {
                            if (records != null && records.size() > 0) {
                                mHomeWorkListAdapter.addNewData(records);
                                emptyLayout.setVisibility(View.GONE);
                                rvWork.setVisibility(View.VISIBLE);
                            }else {
                                rvWork.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);

                            }
                        } else if (records != null) {
                            mHomeWorkListAdapter.addData(records);
                        }
                        // A page shorter than 20 means there is nothing more to load. Example: 13
                        // records turns load-more off, while exactly 20 keeps it on. Null records
                        // take the else branch and keep it on.
                        if (records != null && records.size() < 20) {
                            sml.setEnableLoadMore(false);
                        } else {
                            sml.setEnableLoadMore(true);
                        }
                        // Advanced on every success, including a short last page, so the next
                        // request asks for the following page number.
                        mPage += 1;
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        ToastUtils.show(mActivity, errorMsg);
                    }
                });
    }

    /**
     * Each success builds a new MyBannerImageAdapter from the image URLs, in the order the server
     * sent them, and restarts the banner with a fresh CircleIndicator. A failure is ignored, and
     * any banner already shown stays.
     */
    private void getBannerList() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/index/bannerList"))
                .build()
                .getAsync(new ICallback<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean bannerListBean) {

                        List<String> list = new ArrayList<>();
                        // Only image URLs go to the adapter. The link data stays in
                        // bannerListBean, which the click listener below reads by the same
                        // position.
                        for (int i = 0; i < bannerListBean.getData().size(); i++) {
                            list.add(bannerListBean.getData().get(i).getImgUrl());
                        }
                        myBannerImageAdapter = new MyBannerImageAdapter(getContext(), list);

                        banner.setAdapter(myBannerImageAdapter);

                        // indicator 指示器
                        CircleIndicator indicator = new CircleIndicator(getActivity());
                        banner.setIndicator(indicator);
                        banner.start();

                        myBannerImageAdapter.setOnBannerListener(new OnBannerListener<String>() {
                            @Override
                            public void OnBannerClick(String data, int position) {
                                // 2.作品 3.用户 4.消息
                                if ("2".equals(bannerListBean.getData().get(position).getLinkType())) {
                                    Goto.goWorkDetail(getContext(), bannerListBean.getData().get(position).getLink());

                                } else if ("3".equals(bannerListBean.getData().get(position).getLinkType())) {
                                    Goto.goArtistHome(getContext(), bannerListBean.getData().get(position).getLink());
                                } else if ("4".equals(bannerListBean.getData().get(position).getLinkType())) {
                                    Goto.goMessageDetActivity(mActivity, bannerListBean.getData().get(position).getLink());
                                }
                            }
                        });

                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    @OnClick({R.id.img_message, R.id.img_scan, R.id.img_search, R.id.ll_filing, R.id.ll_jianzhen, R.id.ll_transfer, R.id.ll_filing_card, R.id.tv_more_artist})
    public void onClick(View view) {
        // Returns early when CommonUtil.isFastClick reports true, so a tap it flags starts no
        // screen and no request.
        if (CommonUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_message:
                //消息
                Goto.goMyMessage(getContext());
                break;
            case R.id.img_scan:
                //扫码
                PermissionsCheckUtils.check(getContext(), FusionType.PERMISSION_CAMERA, new PermissionsCheckUtils.onIsGrantedListener() {
                    @Override
                    public void isGranted() {
                        //去扫码
                        PermissionUtil.getInstance().requestPermission(mActivity, new PermissionUtil.IPermissionsCallBck() {
                            @Override
                            public void premissionsCallback(boolean granted) {
                                if (granted) {
                                    // The "home" tag marks the scan as started from this screen;
                                    // onEventMainThread acts only on QR results carrying the same
                                    // tag.
                                    BaseGoto.toScan(mActivity,"home");
                                }
                            }
                        }, FusionType.PERMISSION_CAMERA);
                    }

                    @Override
                    public void isCancel() {

                    }
                });
                break;
            case R.id.img_search:
                Goto.goSearchActivity(getContext(), "2");
                break;
            case R.id.ll_filing:
                //备案
                mCurrentClick = 1;
                getNeedPayInfo();
                break;
            case R.id.ll_filing_card:
                //备案证
                mCurrentClick = 4;
                getNeedPayInfo();
                break;
            case R.id.ll_jianzhen:
                //鉴真
                mCurrentClick = 2;
                getNeedPayInfo();
                break;
            case R.id.ll_transfer:
                mCurrentClick = 3;
                //出让
                getNeedPayInfo();
                break;
            case R.id.tv_more_artist:
                // Opens the full recommended-artist list with a plain intent from the fragment's
                // context.
                Intent intent = new Intent(getContext(), RecommendArtistActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * First step of the service flow: asks the server whether an unpaid order exists. No order
     * moves on to the real-name check, and an order blocks the chosen entry behind a payment
     * dialog.
     */
    private void getNeedPayInfo() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/needPayRecord/getNeedPayInfo"))
                .build()
                .getAsync(new ICallback<WaitPayOrderBean>() {
                    @Override
                    public void onSuccess(WaitPayOrderBean bean) {
                        // Null data means nothing is unpaid. A user whose autonymFlag is "1" goes
                        // straight on; any other value asks the presenter for real-name details,
                        // and the flow continues in realNameInfoSuccess.
                        if (bean.getData() == null) {
                            if ("1".equals(AccountManger.getInstance().getUserInfo().autonymFlag)) {
                                startGoPage();
                            } else {
                                minePresenter.postRealNameinfo(AccountManger.getInstance().getUserId());
                            }
                        } else {
                            String type;
                            // The order type "1" or "2" picks the fee name in the dialog text. Any
                            // other type, including null, falls to the third name.
                            if ("1".equals(bean.getData().getType())) {
                                type = "备案";
                            } else if ("2".equals(bean.getData().getType())) {
                                type = "鉴真";
                            } else {
                                type = "过户";
                            }
                            showTwoDialog("提示", "您还未支付" + type + "费用，请支付后使用此功能", "查看详情", "立即支付", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    // The same type check picks the payment code passed to
                                    // Goto.goPay: type "1" sends "3", type "2" sends "4", and
                                    // anything else sends "5", each with the order's dataId and
                                    // price.
                                    if ("1".equals(bean.getData().getType())) {
                                        Goto.goPay(mActivity, bean.getData().getDataId(),
                                                bean.getData().getPrice(), "3");
                                    } else if ("2".equals(bean.getData().getType())) {
                                        Goto.goPay(mActivity, bean.getData().getDataId(),
                                                bean.getData().getPrice(), "4");
                                    } else {
                                        Goto.goPay(mActivity, bean.getData().getDataId(),
                                                bean.getData().getPrice(), "5");
                                    }
                                }

                                @Override
                                public void leftClick() {
                                    // The left button opens the order's detail page with its
                                    // dataId and the raw type string, and skips payment.
                                    Goto.goFilingSuccess(mActivity, bean.getData().getDataId(), bean.getData().getType());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        ToastUtils.show(mActivity, errorMsg);
                    }
                });
    }

    /**
     * Runs only after both the payment and real-name checks pass, and opens the screen stored in
     * mCurrentClick. Codes 2 and 3 share Goto.goFindPainting and differ only in the mode string.
     */
    private void startGoPage() {
        switch (mCurrentClick) {
            case 1:
                //备案
                Goto.goFiling(getContext());
                break;
            case 2:
                //鉴真
                Goto.goFindPainting(getContext(), "jianzhen");
                break;
            case 3:
                //过户
                Goto.goFindPainting(getContext(), "transfer");
                break;
            case 4:
                //备案证
                Intent intent = new Intent(getContext(), AuthCardActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void realNameInfoSuccess(RealNameInfoBean.DataDTO realNameInfoBean) {

        // An audit status of "2" is the only value that continues to the chosen screen; every
        // other status, or a null result, ends in a dialog.
        if (realNameInfoBean != null && "2".equals(realNameInfoBean.getAuditStatus())) {
            startGoPage();
            return;
        }
        // The left label defaults here and is replaced only in the two not-verified branches, so
        // "1" and "3" keep this default.
        String leftStr = "取消";
        String rightStr;
        String desStr;
        if (realNameInfoBean != null) {
            if ("1".equals(realNameInfoBean.getAuditStatus())) {
                desStr = "实名认证审核中";
                rightStr = "确认";
            } else if ("3".equals(realNameInfoBean.getAuditStatus())) {
                desStr = "实名认证已驳回";
                rightStr = "查看";
            } else {
                desStr = "您还未实名认证";
                leftStr = "暂不认证";
                rightStr = "立即认证";
            }
        } else {
            desStr = "您还未实名认证";
            leftStr = "暂不认证";
            rightStr = "立即认证";
        }


        showTwoDialog("提示", desStr, leftStr, rightStr, new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                // The right button works from the same status as the text. Example: status "3"
                // passes the reject cause to the status page, while "0" or a null result opens
                // real-name entry. The left button has no action of its own.
                if (realNameInfoBean != null) {
                    if ("1".equals(realNameInfoBean.getAuditStatus())) {
                        Goto.goSubmitStatus(mActivity, "1", "1", "");
                    } else if ("3".equals(realNameInfoBean.getAuditStatus())) {
                        Goto.goSubmitStatus(mActivity, "1", "3", realNameInfoBean.getRejectCause());
                    } else if ("0".equals(realNameInfoBean.getAuditStatus())) {
                        Goto.goRealNameActivity(mActivity, "");
                    } else {
                        // Reached by any non-null status other than "0", "1" or "3"; it opens the
                        // status page with "2".
                        Goto.goSubmitStatus(mActivity, "1", "2", "");
                    }
                } else {
                    Goto.goRealNameActivity(mActivity, "");
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent message) {

        // Code 110 reads the stored "isShowRedPoint" value, which defaults to "0". "0" hides the
        // badge and any other string is shown as its text, e.g. "3" shows 3.
        if (message.getCode() == 110) {
            String isShowRedPoint = (String) SPUtils.getInstance().get(mActivity, "isShowRedPoint", "0");
            if ("0".equals(isShowRedPoint)) {
                tvMessageNum.setVisibility(View.GONE);
            } else {
                tvMessageNum.setVisibility(View.VISIBLE);
                tvMessageNum.setText(isShowRedPoint);
            }
        } else if (message.getCode() == 115) {
            // Code 115 carries a liked or unliked work. The first record with the same id takes
            // the new likeFlag, and its total moves by one: flag 1 turns 5 into 6, any other flag
            // turns 5 into 4. Only that row is redrawn, and the loop stops at the first match.
            WorkDetailBean.DataBean dataBean = (WorkDetailBean.DataBean) message.getContent();
            for (int i = 0; i < mHomeWorkListAdapter.getItemCount(); i++) {
                HomeWorkListBean.DataBean.RecordsBean record = mHomeWorkListAdapter.getData().get(i);
                if (dataBean.getId().equals(record.getId())) {
                    record.setLikeFlag(dataBean.getLikeFlag());
                    if (dataBean.getLikeFlag().intValue() == 1) {
                        record.setLikeTotal(record.getLikeTotal().intValue() + 1);
                    } else {
                        record.setLikeTotal(record.getLikeTotal().intValue() - 1);
                    }
                    mHomeWorkListAdapter.notifyItemChanged(i);
                    break;
                }

            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //发送事件 109
        EventBus.getDefault().post(new GeneralMessageEvent<>(109));
    }

    @Subscribe
    @Override
    public void onEventMainThread(Object message) {
        // Only QRCodeInfo results tagged "home" are handled, so scans started from other screens
        // with another tag do not trigger a lookup here.
        if (message instanceof CaptureActivity.QRCodeInfo) {
            CaptureActivity.QRCodeInfo qrCodeInfo = (CaptureActivity.QRCodeInfo) message;
            if("home".equals(qrCodeInfo.getType())) {
                getScanData(qrCodeInfo.getQrCode());
            }
        }
    }

    private void getScanData(String qrCode) {
        String param = "";
        // Sends everything after "params=", which is seven characters long. Example:
        // "a?params=abc&z=1" sends "abc&z=1". A code without the marker sends an empty param.
        if(qrCode.contains("params=")){
         param = qrCode.substring(qrCode.indexOf("params=") + 7);
        }
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/common/scanQrCode"))
                .addParam("key", "YOUR_SCAN_KEY")
                .addParam("param", param)
                .build()
                .getAsync(new ICallback<ScanDataBean>() {
                    @Override
                    public void onSuccess(ScanDataBean bean) {
                        // The mark in the response picks the target: "USER" opens an artist page
                        // and "CRAFTS" a work detail, both by dataId. Any other mark, and any
                        // failed request, opens the empty view.
                        if("USER".equals(bean.getData().getMark())){
                            Goto.goArtistHome(mActivity, bean.getData().getDataId());
                        }else if("CRAFTS".equals(bean.getData().getMark())){
                            Goto.goWorkDetail(mActivity, bean.getData().getDataId());
                        }else{
                            Goto.goEmptyView(mActivity);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        Goto.goEmptyView(mActivity);
                    }
                });
    }

}
