/*
 * Shows audit records as four RecordManagementFragment pages in a ViewPager under an XTabLayout,
 * with two header texts that switch between side "0" (tv_i_initiated) and side "1"
 * (tv_need_audit). The chosen side lives in auditFlag; it picks the four tab labels in initTab and
 * the header styling in resetView. Both are applied in initViewsAndEvents and again on each header
 * click. A header click also pushes the new flag into every fragment through setType. An EventBus
 * event with code 112 makes every fragment reload through refreshList.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 审核记录
 */
public class RecordManagementActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_i_initiated)
    TextView tvIInitiated;
    @BindView(R.id.tv_need_audit)
    TextView tvNeedAudit;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * initTab clears and refills this same list object, which is the one handed to the adapter,
     * rather than replacing it.
     */
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Holds exactly four fragments, one per tab label. Their order matches the order of the
     * labels.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Holds "0" or "1" when set by a click. The value read from the intent may also be null.
     */
    private String auditFlag = "0";

    @Override
    protected void initViewsAndEvents() {
        // If the "current_select" extra is absent this is null, and initTab and resetView then
        // take their non-"0" branches.
        auditFlag = getIntent().getStringExtra("current_select");
        // Labels must be filled before the adapter is built, since it receives mTabNames.
        initTab(auditFlag);
        resetView();
        for (int x = 0; x < 4; x++) {
            RecordManagementFragment fragment = new RecordManagementFragment();
            Bundle extras = new Bundle();
            // Position 0 ("全部") gets index 99, and positions 1 to 3 get indexes 0 to 2. For
            // example, x = 2 (the third tab) gets index 1.
            if (x == 0) {
                extras.putInt("index", 99);
            } else {
                extras.putInt("index", x - 1);
            }
            // The flag only reaches new fragments here, at creation. Later switches reach them
            // through setType.
            extras.putString("auditFlag", auditFlag);
            fragment.setArguments(extras);
            mFragmentList.add(fragment);
        }
        HomeTabViewPagerAdapter mHomeTabViewPagerAdapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList);
        vpContent.setAdapter(mHomeTabViewPagerAdapter);
        // With four pages, a limit of 4 keeps every page within range of the current one, so all
        // four fragments are created and kept.
        vpContent.setOffscreenPageLimit(4);
        vpContent.setCurrentItem(0);
        // Binds the tabs to the pager's pages and titles.
        xTablayout.setupWithViewPager(vpContent);
    }

    /**
     * Both branches add four labels, matching the four fragments. Only the last two labels differ
     * between side "0" and the other side.
     */
    private void initTab(String auditFlag) {
        mTabNames.clear();
        if ("0".equals(auditFlag)) {
            mTabNames.add("全部");
            mTabNames.add("审核中");
            mTabNames.add("审核成功");
            mTabNames.add("审核失败");
        } else {
            mTabNames.add("全部");
            mTabNames.add("审核中");
            mTabNames.add("已同意");
            mTabNames.add("已拒绝");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_record_management;
    }

    @OnClick({R.id.img_back, R.id.tv_i_initiated, R.id.tv_need_audit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_i_initiated:
                // The fragments get the new flag, and the tabs take the labels of the new side.
                auditFlag = "0";
                resetView();
                initTab(auditFlag);
                // Re-binding makes the tab strip pick up the labels just refilled by initTab.
                xTablayout.setupWithViewPager(vpContent);
                for (int i = 0; i < mFragmentList.size(); i++) {
                    RecordManagementFragment fragment = (RecordManagementFragment) mFragmentList.get(i);
                    fragment.setType(auditFlag);
                }
                break;
            case R.id.tv_need_audit:
                // Same steps as the tv_i_initiated case, with side "1".
                auditFlag = "1";
                resetView();
                initTab(auditFlag);
                xTablayout.setupWithViewPager(vpContent);
                for (int i = 0; i < mFragmentList.size(); i++) {
                    RecordManagementFragment fragment = (RecordManagementFragment) mFragmentList.get(i);
                    fragment.setType(auditFlag);
                }
                break;
        }
    }

    /**
     * Bolds the header of the current side in color_333333 and sets the other header to normal
     * weight in color_666666.
     */
    private void resetView() {
        if ("0".equals(auditFlag)) {
            tvIInitiated.setTextColor(getResources().getColor(R.color.color_333333));
            tvNeedAudit.setTextColor(getResources().getColor(R.color.color_666666));
            tvIInitiated.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvNeedAudit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tvIInitiated.setTextColor(getResources().getColor(R.color.color_666666));
            tvNeedAudit.setTextColor(getResources().getColor(R.color.color_333333));
            tvIInitiated.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvNeedAudit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Delivered on the main thread, so fragments can update their views directly. All other event
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent messageEvent) {
        if (messageEvent.getCode() == 112) {
            for (int i = 0; i < mFragmentList.size(); i++) {
                RecordManagementFragment fragment = (RecordManagementFragment) mFragmentList.get(i);
                fragment.refreshList();
            }
        }
    }
}
