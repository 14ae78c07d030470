/*
 * Serves a fixed list of fragments to a ViewPager: page i is fragmentList.get(i), and the page
 * count is the list's size.
 */
package com.ixvera.paintingandcalligraphy.widges;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each.
 */
public class FragmentVpAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public FragmentVpAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        // With this behaviour only the page on screen is resumed; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
