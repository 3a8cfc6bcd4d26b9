/*
 * History screen showing two HistoryRecordsFragment pages, created with arguments 1 and 2, under a
 * tab indicator. It opens on the first tab. The pager, the title adapter and the indicator are
 * wired together once in initView, and ViewPagerHelper keeps swipes and tab taps in sync.
 */
package com.mg.aiway.movie;

import androidx.fragment.app.Fragment;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.ActivityMovieHistoryRecordsBinding;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.mg.aiway.ui.adapter.MovieIndicatorAdapter;
import com.mg.aiway.ui.adapter.TitleNavigatorAdapter;
import com.mg.aiway.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MovieHistoryRecordsActivity extends BaseVBActivity<ActivityMovieHistoryRecordsBinding> {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentListPagerAdapter pagerAdapter;
    /**
     * Titles must stay in the same order as the fragments added below.
     */
    String[] tabTitles = {"通用文案", "文案解说"};

    @Override
    protected void initView() {
        applyImmersionBarSimple(findViewById(R.id.title_cl));
        initBackButton();
        // Argument 1 goes with the first title and argument 2 with the second, matching the tab
        // order.
        fragments.add(HistoryRecordsFragment.newInstance(1));
        fragments.add(HistoryRecordsFragment.newInstance(2));
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // Keeps both pages alive so switching tabs does not recreate them.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        getBinding().viewPager.setCurrentItem(0);
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        TitleNavigatorAdapter adapter = new MovieIndicatorAdapter();
        adapter.setViewPager(getBinding().viewPager);
        adapter.addTitleArray(tabTitles);
        commonNavigator.setAdapter(adapter);
        getBinding().magicIndicator.setNavigator(commonNavigator);
        // Bound last, after the navigator is attached, so the indicator follows pager scrolls and
        // selection from here on.
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
    }
}
