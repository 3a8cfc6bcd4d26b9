/*
 * Supplies a ViewPager with a fixed list of Fragment instances. The page count and the page at
 * each position come straight from the list set by setFragments. Every page title is empty.
 */
package com.mg.aiway.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the list reference; the pager sees the change only after notifyDataSetChanged.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Passes the behavior flag through to FragmentPagerAdapter unchanged.
     */
    public FragmentListPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title for every position, so an attached tab strip shows no text.
        return "";
    }
}
