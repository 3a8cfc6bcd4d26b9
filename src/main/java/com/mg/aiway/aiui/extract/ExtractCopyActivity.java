/*
 * Shows the three copy-extraction pages (short-video link, local audio/video, TXT/Word) in a view
 * pager under a tab strip. The strip is bound to the pager, so tapping a tab and swiping stay in
 * step.
 */
package com.mg.aiway.aiui.extract;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.mg.aiway.binding.ActivityExtractCopyBinding;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.mg.baseutils.widget.NavigationTabStrip;

import java.util.ArrayList;

public class ExtractCopyActivity extends AudioBaseVBActivity<ActivityExtractCopyBinding> {

    /**
     * Tab titles are matched to pages by index, so this order must follow the order in which
     * fragments are added below.
     */
    private String[] tabTitles = new String[]{"短视频链接", "本地音视频","TXT/Word"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        getBinding().includeTitle.titleTv.setText("文案提取");
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);

        fragments.add(new LinkExtractFragment());
        fragments.add(new AudioExtractFragment());
        fragments.add(new TextExtractFragment());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        getBinding().vp.setAdapter(adapter);
        getBinding().vp.setCurrentItem(0);
        // A limit of 3 covers every other page of the three, so switching tabs does not tear down
        // and rebuild a fragment's view.
        getBinding().vp.setOffscreenPageLimit(3);
        getBinding().ntsTop.setTitles(tabTitles);
        getBinding().ntsTop.setTypeface(Typeface.SANS_SERIF);
        // Passing index 0 keeps the strip's initial tab in line with setCurrentItem(0) above.
        getBinding().ntsTop.setViewPager(getBinding().vp, 0);
        getBinding().ntsTop.setStripType(NavigationTabStrip.StripType.POINT);
        getBinding().ntsTop.setActiveColor(Color.parseColor("#333333"));
        getBinding().ntsTop.setInactiveColor(Color.parseColor("#949494"));
    }
}
