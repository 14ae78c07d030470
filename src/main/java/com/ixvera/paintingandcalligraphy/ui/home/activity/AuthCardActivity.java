/*
 * Shows a purchasable card product and turns a purchase into an order. The default address is
 * fetched once when the views are set up. The card data is fetched again on every resume, and each
 * success fills the title, price, stock and HTML description and rebuilds the banner pager.
 * Tapping buy opens OpenVipPop with the current card and address; confirming it calls createOrder,
 * which posts the address id, card id and the popup's quantity, then opens the pay screen. An
 * address picked in another screen comes back through onActivityResult and replaces address_id.
 * The pager listener and the video/picture tabs both read fragmentList and memberInfoBean.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.OpenVipPop;
import com.ixvera.paintingandcalligraphy.ui.home.fragment.BannerFragment;
import com.ixvera.paintingandcalligraphy.ui.home.model.CreateOrderBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddressDefaultBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MemberInfoBean;
import com.ixvera.paintingandcalligraphy.util.Utils;
import com.ixvera.paintingandcalligraphy.widges.CustomSquareViewpager;
import com.ixvera.paintingandcalligraphy.widges.FragmentVpAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 备案鉴真卡
 */
public class AuthCardActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.mViewpager)
    CustomSquareViewpager mViewpager;

    @BindView(R.id.tv_counts)
    TextView tvCounts;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Latest card data from getMemberInfo. It is null until the first successful response and is
     * replaced on each later success.
     */
    private MemberInfoBean.DataBean memberInfoBean;
    /**
     * Pages of the banner pager, rebuilt by initBannar; its size is the total in the "n/total"
     * counter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentVpAdapter fragmentVpAdapter;
    private FragmentManager fragmentManager;
    /**
     * A new popup is created on each buy tap; createOrder reads its quantity and onActivityResult
     * passes it the returned address.
     */
    private OpenVipPop openVipPop;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_auth_card;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("备案鉴真卡购买");

        // The address is requested once per creation, while the card data is requested on every
        // resume, so leaving and returning to the screen refreshes price and stock but not the
        // default address.
        getDefaultAddress();
    }

    @Override
    protected void onResume() {
        super.onResume();

        getMemberInfo(); // 获取会员信息
    }

    @OnClick({R.id.rl_back, R.id.tv_buy, R.id.tv_video, R.id.tv_picture, R.id.tv_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_buy:
                // The popup and the order need the card data, so buying waits until it has come.
                if (memberInfoBean == null) {
                    return;
                }
                // The popup receives the current card and address. Its confirm callback only
                // starts createOrder, which takes the quantity back from this same popup instance.
                openVipPop = new OpenVipPop(this, "2", memberInfoBean,mAddressDefaultBean, new OpenVipPop.OpenVipListener() {
                    @Override
                    public void sure(String inviteCode) {
                        createOrder();
                    }
                });
                openVipPop.show(Gravity.BOTTOM);

                // This is still null if the address request has not returned yet, has failed, or
                // returned no data.
                openVipPop.updateAddress(mAddressDefaultBean);
                break;
            case R.id.tv_customer:
                // The service number is read from AccountManger at tap time, both for the dialog
                // text and for dialing.
                showTwoDialog("联系客服", "确定拨打" + AccountManger.getInstance().getServiceMobile(), "取消", "立即拨打",
                        new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // 拨打客服电话
                                BaseGoto.toDialMobile(mActivity, AccountManger.getInstance().getServiceMobile());
                            }

                            @Override
                            public void leftClick() {
                            }
                        });
                break;
            case R.id.tv_video:
                // The video tab always selects page 0 and shows it as position 1 of the total.
                mViewpager.setCurrentItem(0);
                tvCounts.setText("1/" + fragmentList.size());
                tvVideo.setBackground(getResources().getDrawable(R.drawable.shape_line_gradient));
                tvPicture.setBackground(null);
                break;
            case R.id.tv_picture:
                // The picture tab always selects page index 1, shown as position 2 in the counter.
                mViewpager.setCurrentItem(1);
                tvCounts.setText("2/" + fragmentList.size());
                tvVideo.setBackground(null);
                tvPicture.setBackground(getResources().getDrawable(R.drawable.shape_line_gradient));
                break;
            default:
                break;
        }
    }

    /**
     * 会员鉴真卡信息
     */
    private void getMemberInfo() {
        // A GET with no parameters. On success it fills the texts and the WebView, then rebuilds
        // the banner. On failure it shows the server message in a toast and leaves any earlier
        // data on screen.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/fiche/newest"))
                .build()
                .getAsync(new ICallback<MemberInfoBean>() {
            @Override
            public void onSuccess(MemberInfoBean response) {
                memberInfoBean = response.getData();
                tvTitle.setText(memberInfoBean.getTitle());
                tvPrice.setText(memberInfoBean.getPrice());
                // For example, a stock of 5 is shown as "库存5件".
                tvSku.setText("库存" + memberInfoBean.getStock() + "件");

                // The description string is passed through Utils.setSystemHtml and rendered
                // directly from that string with no base URL, not fetched from a page address.
                webView.loadDataWithBaseURL(null, Utils.setSystemHtml(memberInfoBean.getDescription()), "text/html", "utf-8", null); // 加载服务器返回HTML

                // Because this runs on every successful response, each resume replaces the pager
                // pages.
                initBannar();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtils.show(mActivity, errorMsg);
            }
        });
    }

    /**
     * 默认地址
     */
    private String address_id;
    /**
     * Holds the default address from getDefaultAddress. address_id starts as this address's id and
     * can later be overwritten by onActivityResult; createOrder sends address_id, not this bean.
     */
    private AddressDefaultBean.DataBean mAddressDefaultBean;

    /**
     * Failure is silent. If the response has no data, address_id keeps its previous value, which
     * is null on first load.
     */
    private void getDefaultAddress() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/userAddress/getDefault"))
                .build()
                .getAsync(new ICallback<AddressDefaultBean>() {
            @Override
            public void onSuccess(AddressDefaultBean response) {

                mAddressDefaultBean = response.getData();

                if (mAddressDefaultBean != null) {
                    address_id = mAddressDefaultBean.getId();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 生成订单
     */
    private void createOrder() {
        // POST with four parameters. On success it opens the pay screen with the new order's id
        // and pay amount, then closes the popup. On failure it toasts the message and leaves the
        // popup open.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/order/create"))
                .addParam("addressId", address_id)
                .addParam("dataId", memberInfoBean.getId())
                .addParam("num", openVipPop.getNum())
                .addParam("type", "1")
                .build()
                .postAsync(new ICallback<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean response) {
                // 跳转到支付页
                Goto.goPay(mActivity, response.getData().getId(), response.getData().getPayAmount(), "1");
                openVipPop.dismissPop();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtils.show(mActivity, errorMsg);
            }
        });
    }

    /**
     * 设置banner
     */
    private void initBannar() {
        // Clearing first stops pages from earlier resumes from piling up, since this runs after
        // every card refresh.
        fragmentList.clear();
        // 商品视频
        if (!StringUtils.isEmpty(memberInfoBean.getVideoUrl())) {
            // The video page comes first. Its URL is built by prefixing ImageLoader.url to the
            // returned path; the cover URL is passed unchanged, and the picture fields are empty.
            BannerFragment bannerFragment0 = new BannerFragment();
            Bundle bundle0 = new Bundle();
            bundle0.putSerializable("data", "");
            bundle0.putString("video_url", ImageLoader.url + memberInfoBean.getVideoUrl());
            bundle0.putString("cover_url", memberInfoBean.getCoverUrl());
            bundle0.putString("picture_url", "");
            bundle0.putInt("position", 0);
            bannerFragment0.setArguments(bundle0);
            fragmentList.add(bannerFragment0);
        }

        // 商品主图
        if (!StringUtils.isEmpty(memberInfoBean.getImageUrl())) {
            // For example, "a.jpg,b.jpg" gives two pages with positions 0 and 1, each also
            // receiving the whole string as pic_all. Image positions start at 0 even when a video
            // page comes before them.
            String[] banner = memberInfoBean.getImageUrl().split(",");
            for (int i = 0; i < banner.length; i++) {
                BannerFragment bannerFragment = new BannerFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", banner[i]);
                bundle.putString("video_url", "");
                bundle.putString("cover_url", "");
                bundle.putString("picture_url", banner[i] + "");
                bundle.putString("pic_all", memberInfoBean.getImageUrl());
                bundle.putInt("position", i);
                bannerFragment.setArguments(bundle);
                fragmentList.add(bannerFragment);
            }
            // The adapter, offscreen limit and page listener are set up only in this branch, that
            // is, only when an image URL exists.
            fragmentManager = getSupportFragmentManager();
            // viewpage适配器,切换viewpager内容
            fragmentVpAdapter = new FragmentVpAdapter(fragmentManager, fragmentList);
            if (!Utils.isEmpty(fragmentVpAdapter + "")) {
                mViewpager.setAdapter(fragmentVpAdapter);
            }
            // The offscreen limit equals the image count, so the pager keeps the pages around it
            // alive instead of recreating them while swiping.
            mViewpager.setOffscreenPageLimit(banner.length);
            //监听ViewPager变化
            PagerChangeListener pagerChangeListener = new PagerChangeListener();
            // Old listeners are removed first so that repeated rebuilds on resume do not stack
            // several listeners.
            mViewpager.clearOnPageChangeListeners();
            mViewpager.addOnPageChangeListener(pagerChangeListener);

            tvCounts.setText("1/" + fragmentList.size());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 with RESULT_OK hands the returned Intent to the popup, and the
        // "address_id" extra becomes the address used by createOrder.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            openVipPop.setAddressData(data);
            address_id = data.getStringExtra("address_id");
        }
    }

    /**
     * Of the three callbacks, only onPageSelected does any work. It keeps the counter and the tab
     * highlight in step with swipes.
     */
    class PagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int pos) {
            // For example, selecting index 2 out of 4 pages shows "3/4".
            tvCounts.setText((pos + 1) + "/" + fragmentList.size());

            // The first page highlights the video tab only when it is the video; any other page
            // highlights the picture tab.
            if (pos == 0 && !StringUtils.isEmpty(memberInfoBean.getVideoUrl())) {
                tvVideo.setBackground(getResources().getDrawable(R.drawable.shape_line_gradient));
                tvPicture.setBackground(null);
            } else {
                tvVideo.setBackground(null);
                tvPicture.setBackground(getResources().getDrawable(R.drawable.shape_line_gradient));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
