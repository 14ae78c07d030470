/*
 * Lists filing records in four status tabs, each a RecordManagementFragment, and refreshes every
 * tab when an audit completes. initViewsAndEvents creates one fragment per tab title with an
 * "index" and an "auditFlag" argument, then binds the fragments to the ViewPager and tab bar.
 * onEvent runs on the main thread and, for event code 112, which FilingDetailsActivity posts after
 * a successful audit, calls refreshList on every fragment.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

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
import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.HomeTabViewPagerAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.fragment.RecordManagementFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilingManagementActivity extends BaseActivity {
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
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_filing_management;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("备案管理");
        // Tab titles are all, under review, approved and rejected; their order sets each
        // fragment's index below.
        mTabNames.add("全部");
        mTabNames.add("审核中");
        mTabNames.add("审核成功");
        mTabNames.add("审核失败");
        //指定布局对象
        for (int i = 0; i < mTabNames.size(); i++) {
            RecordManagementFragment fragment = new RecordManagementFragment();
            Bundle bundle = new Bundle();
            // The first tab gets 99 and tab i otherwise gets i - 1, so tabs 0, 1, 2 and 3 receive
            // 99, 0, 1 and 2.
            if (i == 0) {
                bundle.putInt("index", 99);
            } else {
                bundle.putInt("index", i - 1);
            }
            // Every tab is given the same auditFlag "0".
            bundle.putString("auditFlag", "0");
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        HomeTabViewPagerAdapter pagerAdapter =
                new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList);
        vpContent.setAdapter(pagerAdapter);
        //设置预加载数，防止被销毁
        vpContent.setOffscreenPageLimit(4);
        //为TabLayout绑定ViewPager
        xTablayout.setupWithViewPager(vpContent);
        //设置ViewPager默认的展示的条目
        vpContent.setCurrentItem(0);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        // Every event code other than 112 is ignored.
        switch (event.getCode()) {
            case 112:
                // The cast holds because initViewsAndEvents only ever adds
                // RecordManagementFragment instances to this list.
                for (int i = 0; i < mFragmentList.size(); i++) {
                    ((RecordManagementFragment)mFragmentList.get(i)).refreshList();
                }
                break;
        }
    }

}
