/*
 * Screen that hosts two copy-writing fragments in a pager under a tab indicator, opening on the
 * second tab. The search button passes the current page index to the search screen. The pager, the
 * indicator adapter and the indicator are wired together once in initView.
 */
package com.mg.aiway.movie;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.ActivityMovie3Binding;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.mg.aiway.ui.adapter.MovieIndicatorAdapter2;
import com.mg.aiway.ui.adapter.TitleNavigatorAdapter;
import com.mg.aiway.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MovieActivity3 extends BaseVBActivity<ActivityMovie3Binding> {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentListPagerAdapter pagerAdapter;
    ArticleTypeFragment copyFragment;
    MovieListFragment explainFragment;
    /**
     * Titles in the same order as the fragments added below, so tab i shows page i.
     */
    String[] tabTitles = {"通用文案", "文案解说"};

    /**
     * The screen starts on index 1, the "文案解说" page backed by the MovieListFragment.
     */
    private int tabIndex = 1;

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.getRoot());
        setTitleText("文案库");
        copyFragment = new ArticleTypeFragment();
        explainFragment = new MovieListFragment();
        fragments.add(copyFragment);
        fragments.add(explainFragment);
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so both fragments stay alive while the user swaps tabs.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        getBinding().viewPager.setCurrentItem(tabIndex);
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        TitleNavigatorAdapter adapter = new MovieIndicatorAdapter2();
        adapter.setViewPager(getBinding().viewPager);
        adapter.addTitleArray(tabTitles);
        commonNavigator.setAdapter(adapter);
        getBinding().magicIndicator.setNavigator(commonNavigator);
        // Tells the indicator which tab to highlight, because the pager was moved to tabIndex
        // before the indicator was attached.
        getBinding().magicIndicator.onPageSelected(tabIndex);
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
        getBinding().searchTv.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_tv) {
            Intent intent = new Intent(this, MovieSearchActivity.class);
            // Passes the current page (0 or 1) so the search screen can match the active tab.
            intent.putExtra("key_index", getBinding().viewPager.getCurrentItem());
            startActivity(intent);
        }
    }
}
