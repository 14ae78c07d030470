package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvera.paintingandcalligraphy.widges.FragmentVpAdapter;

import java.util.List;

/**
 * Pages of a tabbed ViewPager, one fragment each, with the tab titles the tab layout shows.
 */
public class HomeTabViewPagerAdapter extends FragmentVpAdapter {
    private final List<String> titles;

    public HomeTabViewPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<Fragment> fragmentList) {
        super(fragmentManager, fragmentList);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
