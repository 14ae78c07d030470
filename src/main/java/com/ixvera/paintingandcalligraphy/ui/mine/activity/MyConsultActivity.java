/*
 * Shows the consult record page: two tabs of ConsultFragment in a ViewPager, opened on the tab
 * named by the intent. The title bar's right text starts a new consult through two gates. First,
 * the server is asked for an unpaid fee, which blocks with a pay dialog. Then the user must be
 * real-name verified, judged from the cached flag or else from the presenter's lookup, which
 * realNameInfoSuccess turns into either ConsultActivity or a status dialog.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.model.WaitPayOrderBean;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.HomeTabViewPagerAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.fragment.ConsultFragment;
import com.ixvera.paintingandcalligraphy.ui.mine.model.RealNameInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyConsultActivity extends BaseActivity implements MinePresenter.MineView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    /**
     * Tab to show first, read from the "current_select" extra. 0 is the first tab.
     */
    private int mCurrentSelect=0;
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Takes this activity as its MineView.
     */
    private MinePresenter minePresenter;

    @Override
    protected void initViewsAndEvents() {
        mCurrentSelect = getIntent().getIntExtra("current_select", 0);
        minePresenter = new MinePresenter(mActivity, this);
        centerTitle.setText("咨询记录");
        rightTitle.setText("交易咨询");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNeedPayInfo();
                }
            });
        ArrayList<Fragment> fragments = new ArrayList<>();
        mTabNames.add("我咨询的");
        mTabNames.add("咨询我的");
        // Each fragment gets an "index" argument one above its position, so the first tab gets 1
        // and the second gets 2.
        for (int i = 0; i < mTabNames.size(); i++) {
            ConsultFragment viewpagerFragment = new ConsultFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i + 1);
            viewpagerFragment.setArguments(bundle);
            fragments.add(viewpagerFragment);
        }
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragments));
        // A limit of 2 covers both tabs, so neither fragment is torn down when switching.
        vpContent.setOffscreenPageLimit(2);
        // Tab titles come from the adapter's names, so mTabNames is filled before the adapter is
        // built.
        xTablayout.setupWithViewPager(vpContent);
        // Set after the tabs are linked so the tab strip follows the selection.
        vpContent.setCurrentItem(mCurrentSelect);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_consult;
    }


    /**
     * The back area only closes the page.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    private void getNeedPayInfo() {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/needPayRecord/getNeedPayInfo"))
                .build().getAsync(new ICallback<WaitPayOrderBean>() {
            @Override
            public void onSuccess(WaitPayOrderBean bean) {
                // With nothing owed, the cached flag "1" skips the lookup. Any other value,
                // including null, asks the presenter for this user's real-name state.
                if (bean.getData() == null) {
                    if ("1".equals(AccountManger.getInstance().getUserInfo().autonymFlag)) {
                        startActivity(new Intent(mActivity, ConsultActivity.class));
                    } else {
                        minePresenter.postRealNameinfo(AccountManger.getInstance().getUserId());
                    }
                } else {
                    // Fee types "1" and "2" get their own labels, and any other value gets the
                    // third. The same split picks pay source "3", "4" or "5" in rightClick.
                    String string = "";
                    if ("1".equals(bean.getData().getType())) {
                        string = "备案";
                    } else if ("2".equals(bean.getData().getType())) {
                        string = "鉴真";
                    } else {
                        string = "过户";
                    }
                    showTwoDialog("提示", "您还未支付" + string + "费用，请支付后使用此功能",
                            "查看详情", "立即支付", new QuickActivity.IDialogListener() {
                                @Override
                                public void rightClick() {
                                    if ("1".equals(bean.getData().getType())) {
                                        Goto.goPay(mActivity, bean.getData().getDataId(), bean.getData().getPrice(), "3");
                                    } else if ("2".equals(bean.getData().getType())) {
                                        Goto.goPay(mActivity, bean.getData().getDataId(), bean.getData().getPrice(), "4");
                                    } else {
                                        Goto.goPay(mActivity, bean.getData().getDataId(), bean.getData().getPrice(), "5");
                                    }
                                }

                                @Override
                                public void leftClick() {
                                    // The left button calls goFilingSuccess with the same record
                                    // id and type.
                                    Goto.goFilingSuccess(mActivity, bean.getData().getDataId(), bean.getData().getType());
                                }
                            });
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed fee check only shows its message, and no consult opens.
                toast(msg);
            }
        });
    }

    @Override
    public void realNameInfoSuccess(RealNameInfoBean.DataDTO realNameInfoBean) {
        // Audit status "2" lets the consult start. Null data and every other status show a dialog
        // instead.
        if (realNameInfoBean != null && "2".equals(realNameInfoBean.getAuditStatus())) {
            startActivity(new Intent(mActivity, ConsultActivity.class));
        } else {
            // Defaults for the button texts. Only the not-verified cases replace the left text.
            String leftText = "取消";
            String rightText = "";
            String content = "";
            if (realNameInfoBean != null) {
                // "1" reads as under review and "3" as rejected. Null, "0" and any unlisted status
                // all show the not-verified text with their own button labels.
                if ("1".equals(realNameInfoBean.getAuditStatus())) {
                    content = "实名认证审核中";
                    rightText = "确认";
                } else if ("3".equals(realNameInfoBean.getAuditStatus())) {
                    content = "实名认证已驳回";
                    rightText = "查看";
                } else {
                    content = "您还未实名认证";
                    leftText = "暂不认证";
                    rightText = "立即认证";
                }
            } else {
                content = "您还未实名认证";
                leftText = "暂不认证";
                rightText = "立即认证";
            }
            showTwoDialog("提示", content,
                    leftText, rightText, new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            // The right button follows the same statuses. "1" and "3" call
                            // goSubmitStatus with that status, and "3" also passes the reject
                            // cause. "0" and null open real-name entry. Any other status calls
                            // goSubmitStatus with "2".
                            if (realNameInfoBean != null) {
                                if ("1".equals(realNameInfoBean.getAuditStatus())) {
                                    //审核中
                                    Goto.goSubmitStatus(mActivity, "1", "1", "");
                                } else if ("3".equals(realNameInfoBean.getAuditStatus())) {
                                    //已驳回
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

                        // The left button adds nothing beyond the dialog's own handling.
                        @Override
                        public void leftClick() {

                        }
                    });
        }
    }
}
