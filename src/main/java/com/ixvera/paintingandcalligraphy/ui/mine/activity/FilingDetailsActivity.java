/*
 * Shows the details of one filing record and, when the caller asks for a review, lets the user
 * approve or reject it. The intent supplies an id and a needReview flag. initViewsAndEvents builds
 * three tab pages, wires them to the ViewPager and tab bar, then requests the details. When the
 * details arrive, the cover image is loaded and the same data object is pushed into all three
 * fragments. Approve and reject post to one audit endpoint that differs only by state and reason;
 * on success they broadcast event code 112 and hide the bottom bar.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.RejectPop;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.HomeTabViewPagerAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.fragment.FilingBaseFragment;
import com.ixvera.paintingandcalligraphy.ui.mine.fragment.FilingLocalFragment;
import com.ixvera.paintingandcalligraphy.ui.mine.model.FilingDetailBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.ixvera.paintingandcalligraphy.widges.ScrollByViewpager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilingDetailsActivity extends BaseActivity {
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ScrollByViewpager vpContent;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Filing id read from the intent extra "id"; it is sent as the "id" parameter of both the
     * detail request and the audit request.
     */
    private String mId;
    /**
     * Only the exact string "1" shows the approve/reject bar; null or any other value hides it.
     */
    private String mNeedReview;
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * The three fragment references are kept so getFilingDetail's callback can push data into
     * them; they are the same instances held in mFragmentList.
     */
    private FilingBaseFragment filingBaseFragment;
    private FilingLocalFragment filingLocalFragment;
    private FilingLocalFragment filingMicroFragment;
    /**
     * Stays null until the detail request succeeds; the cover-click handler checks it for that
     * reason.
     */
    private FilingDetailBean mFilingDetailBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_filing_details;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mId = intent.getStringExtra("id");
        mNeedReview = intent.getStringExtra("needReview");
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // Calling equals on the literal means a missing extra (null) falls to the hidden branch
        // instead of throwing.
        if ("1".equals(mNeedReview)) {
            rlBottom.setVisibility(View.VISIBLE);
        }else {
            rlBottom.setVisibility(View.GONE);
        }
        // The three tab titles (basic info, local images, micro images) must stay in the same
        // order as the fragments added below, because the adapter pairs them by position.
        mTabNames.add("基本信息");
        mTabNames.add("局部图像");
        mTabNames.add("微观图像");
        //指定布局对象
        filingBaseFragment = new FilingBaseFragment();
        mFragmentList.add(filingBaseFragment);
        filingLocalFragment = new FilingLocalFragment();
        Bundle bundle = new Bundle();
        // The two FilingLocalFragment pages are told apart only by this "index" argument, "1" here
        // and "2" for the second one.
        bundle.putString("index", "1");
        filingLocalFragment.setArguments(bundle);
        mFragmentList.add(filingLocalFragment);
        filingMicroFragment = new FilingLocalFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("index", "2");
        filingMicroFragment.setArguments(bundle1);
        mFragmentList.add(filingMicroFragment);
        // Three names and three fragments go in, so tab i shows fragment i.
        HomeTabViewPagerAdapter pagerAdapter =
                new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList);
        vpContent.setAdapter(pagerAdapter);
        //设置预加载数，防止被销毁
        vpContent.setOffscreenPageLimit(3);
        //为TabLayout绑定ViewPager
        xTablayout.setupWithViewPager(vpContent);
        //设置ViewPager默认的展示的条目
        vpContent.setCurrentItem(0);
        // The request starts last, after all three fragments exist, so the success callback never
        // sees a null fragment field.
        getFilingDetail(mId);
    }

    @OnClick({R.id.img_back, R.id.img_cover, R.id.tv_agree, R.id.tv_reject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_cover:
                // Ignores taps that come before the detail data has arrived.
                if (mFilingDetailBean == null) return;
                ArrayList<String> images = new ArrayList<>();
                // The enlarge screen gets a one-element list, the picture path prefixed with
                // ImageLoader.url, and opens at position 0.
                images.add(ImageLoader.url+mFilingDetailBean.getData().getPicture());
                Goto.goEnlargePhoto(mActivity, 0, images);
                break;
            case R.id.tv_agree:
                showTwoDialog("提示", "确定同意本次备案？", "取消", "确认", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        // State "1" means approve; the reject reason is sent as an empty string.
                        agreeFiling(mId, "", "1");
                    }
                });
                break;
            case R.id.tv_reject:
                new RejectPop(mActivity, new RejectPop.RejectListener() {
                    @Override
                    public void reject(String reason) {
                        // State "2" means reject, with the reason the user typed in RejectPop.
                        agreeFiling(mId, reason, "2");
                    }
                }).show();
                break;
        }
    }

    /**
     * 同意/拒绝备案
     *
     * @param id 备案id
     */
    private void agreeFiling(String id, String rejectCause, String state) {
        // Sends id, rejectCause and state to /crafts/audit with a loading indicator. The approve
        // and reject paths both end here.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/audit"))
                .addParam("id", id)
                .addParam("rejectCause", rejectCause)
                .addParam("state", state)
                .setLoading(true).build().postAsync(new ICallback<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean data) {
                toast("操作成功！");
                // Code 112 is the value FilingManagementActivity listens for to refresh every
                // record list.
                EventBus.getDefault().post(new GeneralMessageEvent<>(112));
                // Hiding the bar stops the same record from being audited again on this screen; on
                // failure it stays visible so the user can retry.
                rlBottom.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    /**
     * 备案详情
     *
     * @param id 备案id
     */
    private void getFilingDetail(String id) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/filingDetails"))
                .addParam("id", id)
                .setLoading(true).build().postAsync(new ICallback<FilingDetailBean>() {
            @Override
            public void onSuccess(FilingDetailBean data) {
                mFilingDetailBean = data;
                // The success path assumes data.getData() is non-null; every fragment receives
                // this same object.
                ImageLoader.loadNetImage(mActivity, data.getData().getPicture(), imgCover);
                filingBaseFragment.setData(data.getData());
                filingLocalFragment.setData(data.getData());
                filingMicroFragment.setData(data.getData());
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }
}
