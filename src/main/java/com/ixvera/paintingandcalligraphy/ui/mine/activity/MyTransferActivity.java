/*
 * Shows a screen where two text toggles pick a mode string ("1" or "2") and a three-tab ViewPager
 * holds one MyTransferFragment per tab. initViewsAndEvents reads the starting mode from the
 * intent, builds each fragment with a state and a type argument, and links the tabs to the pager.
 * Clicking a toggle restyles both labels through resetView and passes the new mode to every
 * fragment via setType. An EventBus event with code 118 makes every fragment call refreshList.
 * mFragmentList is shared by setup, clicks and events, so it must be filled before either handler
 * can act on it.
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
import com.ixvera.paintingandcalligraphy.ui.mine.fragment.MyTransferFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的流转
 */

public class MyTransferActivity extends BaseActivity {

    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Tab labels in pager order; their count decides how many fragments are built.
     */
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Kept in the same order as mTabNames. The click and event handlers cast every entry to
     * MyTransferFragment, so only that type may be added.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private String mCurrentSelect = "1";//1申请  2审核

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_tranfer;
    }

    @Override
    protected void initViewsAndEvents() {
        // Overwrites the "1" default. If the intent lacks this extra the value is null, and
        // resetView then highlights the review label, as it does for any value other than "1".
        mCurrentSelect = getIntent().getStringExtra("current_select");
        resetView();
        mTabNames.add("全部");
        mTabNames.add("审核中");
        mTabNames.add("审核成功");
        for (int i = 0; i < mTabNames.size(); i++) {
            MyTransferFragment fragment = new MyTransferFragment();
            Bundle bundle = new Bundle();
            // Maps tab index to the state argument: index 0 gets 3, index 1 gets 0 and index 2
            // gets 1.
            if (i == 0) {
                bundle.putInt("state", 3);
            } else {
                bundle.putInt("state", i - 1);
            }
            bundle.putString("type", mCurrentSelect);
            fragment.setArguments(bundle);

            mFragmentList.add(fragment);
        }

        HomeTabViewPagerAdapter mPagerAdapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList);
        vpContent.setAdapter(mPagerAdapter);
        // With three pages, a limit of 2 keeps all three fragments alive rather than only the
        // current page's neighbours.
        vpContent.setOffscreenPageLimit(2);
        xTablayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);
    }

    @OnClick({R.id.img_back, R.id.tv_review, R.id.tv_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_apply:
                mCurrentSelect = "1";
                resetView();
                // Every fragment gets the new type, not only the visible tab, so moving to another
                // tab afterwards shows the same mode.
                for (int i = 0; i < mFragmentList.size(); i++) {
                    ((MyTransferFragment) mFragmentList.get(i)).setType("1");
                }
                break;
            case R.id.tv_review:
                mCurrentSelect = "2";
                resetView();
                for (int i = 0; i < mFragmentList.size(); i++) {
                    ((MyTransferFragment) mFragmentList.get(i)).setType("2");
                }
                break;
        }
    }

    private void resetView() {
        // Only the exact string "1" selects the apply styling. The selected label gets the darker
        // colour and bold, and the other gets the lighter colour and normal weight.
        if ("1".equals(mCurrentSelect)) {
            tvApply.setTextColor(getResources().getColor(R.color.color_333333));
            tvApply.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvReview.setTextColor(getResources().getColor(R.color.color_666666));
            tvReview.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else {
            tvReview.setTextColor(getResources().getColor(R.color.color_333333));
            tvReview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvApply.setTextColor(getResources().getColor(R.color.color_666666));
            tvApply.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 收到刷新事件后刷新各列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            // Only code 118 is acted on; other codes fall through with no effect.
            case 118:
                for (int i = 0; i < mFragmentList.size(); i++) {
                    ((MyTransferFragment) mFragmentList.get(i)).refreshList();
                }
                break;
        }
    }
}
