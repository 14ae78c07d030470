/*
 * Builds a pager of consumption records with a date filter in the title bar. initViewsAndEvents
 * creates one fragment per tab name, gives the pager adapter the names and fragments in the same
 * order, and links the tab layout to the pager. Each range picked in a CalendarPop is handed to
 * every fragment in mFragmentList.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.dialog.CalendarPop;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.HomeTabViewPagerAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.fragment.MyOnsumptionWorkFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录: one MyOnsumptionWorkFragment per kind of payment (its "index" is the record type:
 * 1 filing, 2 identify, 3 transfer fees, 4 card, 5 VIP orders); the calendar in the title bar
 * filters every tab by a date range.
 */
public class MyOnsumptionActivity extends BaseActivity {
    /**
     * The adapter matches titles and fragments by position, so both lists must keep the same
     * length and order.
     */
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_filing_management;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("消费记录");
        mTabNames.add("备案");
        mTabNames.add("鉴真");
        mTabNames.add("过户");
        mTabNames.add("备案鉴真卡");
        mTabNames.add("会员");
        for (int i = 0; i < mTabNames.size(); i++) {
            MyOnsumptionWorkFragment fragment = new MyOnsumptionWorkFragment();
            Bundle bundle = new Bundle();
            // Indexes start at 1. For example, "会员" at position 4 gets index 5, so each index
            // follows the tab order.
            bundle.putInt("index", i + 1);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        ViewPager vpContent = findViewById(R.id.vp_content);
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));
        // every tab stays loaded, so a date range reaches them all
        vpContent.setOffscreenPageLimit(mFragmentList.size() - 1);
        ((XTabLayout) findViewById(R.id.xTablayout)).setupWithViewPager(vpContent);

        ImageView ivRight = findViewById(R.id.iv_right);
        // The title bar's right image is reused as the filter button with the system calendar
        // icon.
        ivRight.setImageResource(android.R.drawable.ic_menu_my_calendar);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(v -> {
            // A new popup and listener are made on each tap, each working on the same fragment
            // list.
            CalendarPop calendarPop = new CalendarPop(mActivity);
            calendarPop.setOnCalendarRangeSelectListener((startTime, endTime) -> {
                // The cast holds only because every element was built as MyOnsumptionWorkFragment
                // above.
                for (Fragment fragment : mFragmentList) {
                    ((MyOnsumptionWorkFragment) fragment).setDate(startTime, endTime);
                }
            });
            calendarPop.showAsDropDown(ivRight);
        });
    }
}
