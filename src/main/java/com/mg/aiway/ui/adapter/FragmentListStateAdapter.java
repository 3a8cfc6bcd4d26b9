/*
 * Serves a ViewPager2 from a list of ready-made Fragment instances given to the constructor.
 * getItemCount is the list size, and createFragment returns the stored instance at that position
 * instead of building a new one.
 */
package com.mg.aiway.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListStateAdapter extends FragmentStateAdapter {

    List<Fragment> fragments = new ArrayList<>();

    public FragmentListStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        // Replaces the initial empty list with the caller's list, so later changes to that list
        // change what the pager reads.
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance each time a position is requested.
        return fragments.get(position);
    }
}
