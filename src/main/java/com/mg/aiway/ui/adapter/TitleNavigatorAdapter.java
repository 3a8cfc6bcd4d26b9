/*
 * Base for MagicIndicator navigator adapters, keeping a title list whose size is the tab count and
 * an optional ViewPager for subclasses to use. The add methods append, so repeated calls add more
 * titles rather than replacing them.
 */
package com.mg.aiway.ui.adapter;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public abstract class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    protected final List<String> titles = new ArrayList<>();
    /**
     * Stays null until setViewPager is called, so subclasses must handle a missing pager.
     */
    protected ViewPager viewPager = null;

    @Override
    public int getCount() {
        return titles.size();
    }

    public void addTitleArray(String[] titles) {
        // Copies the array's elements into the owned list.
        this.titles.addAll(Arrays.asList(titles));
    }

    public void addTitleList(List<String> titles) {
        this.titles.addAll(titles);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
