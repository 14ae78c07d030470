/*
 * Shows one text tab per adapter page, kept in step with the ViewPager through taps and page
 * changes; unlike XTabLayout, no sliding indicator is drawn, only bold, darker text for the
 * selected tab.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XTabLayout (com.androidkun:XTabLayout, served by no registry): one tab per page of
 * the ViewPager, titled with the adapter's page titles. Tapping a tab switches the page, and the
 * selected tab follows the page.
 */
public class XTabLayout extends HorizontalScrollView {
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        // Only HorizontalScrollView gets attrs in this stub, so XTabLayout's xTab layout
        // attributes have no effect.
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's adapter as it is now, and keeps the selection in step
     * with the pager from here on.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        strip.removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(i);
            tab.setText(adapter.getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(pageListener);
        selectTab(pager.getCurrentItem());
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    private void selectTab(int position) {
        for (Tab tab : tabs) {
            boolean selected = tab.position == position;
            tab.view.setSelected(selected);
            tab.view.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public class Tab {
        private final int position;
        private final TextView view;

        Tab(int position) {
            this.position = position;
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15);
            view.setOnClickListener(v -> viewPager.setCurrentItem(this.position));
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
