/*
 * Builds a themed topic screen from three parts: a horizontal list of three hot topics, a
 * ViewPager of three YearEndTopicFragment tabs tied to sliding tabs, and six fixed list entries.
 * Every topic and list entry resolves to a sort id. launchCreater looks up that id in
 * SortRepository and opens CreaterActivity with the entry's title, prompt id and creators, logging
 * an analytics event. The "more" entry instead opens MainActivity at index 2.
 */
package com.mg.aiway.aiui.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;
import com.mg.aiway.aiui.fragment.YearEndTopicFragment;
import com.mg.aiway.binding.YearEndTopicBinding;
import com.mg.aiway.config.SortRepository;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.mg.aiway.adapter.BaseRecyclerAdapter;
import com.mg.aiway.adapter.YearEndHotAdapter;
import com.mg.aiway.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YearEndTopicActivity extends BaseVBActivity<YearEndTopicBinding> {

    /**
     * The tab count comes from this array, which sizes both the fragment list and the sliding
     * tabs.
     */
    String[] tabTitles = {"新年职场篇", "新年生活篇", "新年教育篇"};

    YearEndHotAdapter topicAdapter;
    FragmentListPagerAdapter pagerAdapter;
    private ArrayList<Fragment> tabFragments = new ArrayList<>();

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().titleBar.titleLayout);

        topicAdapter = new YearEndHotAdapter(this);
        topicAdapter.setItems(buildTopics());
        topicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                TextBean bean = topicAdapter.getItem(position);
                final Intent intent = new Intent();
                // Topic ids 0 to 2 come from buildTopics, and each maps to its own sort id. Any
                // other id opens nothing.
                if (bean.id == 0) {
                    launchCreater(intent, "11381");
                } else if (bean.id == 1) {
                    launchCreater(intent, "11382");
                } else if (bean.id == 2) {
                    launchCreater(intent, "11383");
                }
            }
        });
        getBinding().recyclerView.setAdapter(topicAdapter);
        // Scrolls horizontally, left to right (reverseLayout is false).
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        for (int i = 0; i < tabTitles.length; i++) {
            // Each fragment receives its tab index, so tab 0 gets newInstance(0).
            tabFragments.add(YearEndTopicFragment.newInstance(i));
        }

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(tabFragments);

        getBinding().viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is more than the 2 neighbours three pages can have, so all three fragments
        // stay alive while the user swipes.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().viewPager.setCurrentItem(0);

        getBinding().slidingTabs.setViewPager(getBinding().viewPager, tabTitles);
        getBinding().titleBar.backIv.setOnClickListener(v -> onViewClicked(v));
        getBinding().list1.setOnClickListener(v -> onViewClicked(v));
        getBinding().list2.setOnClickListener(v -> onViewClicked(v));
        getBinding().list3.setOnClickListener(v -> onViewClicked(v));
        getBinding().list4.setOnClickListener(v -> onViewClicked(v));
        getBinding().list5.setOnClickListener(v -> onViewClicked(v));
        getBinding().list6.setOnClickListener(v -> onViewClicked(v));
        getBinding().moreText.setOnClickListener(v -> onViewClicked(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches clicks by view id. Each list entry has a fixed sort id, and a fresh Intent per
     * click is filled by launchCreater or the "more" branch.
     */
    public void onViewClicked(View view) {
        final Intent intent = new Intent();
        final int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_list_1) {
            launchCreater(intent, "11362");
        } else if (id == R.id.m_list_2) {
            launchCreater(intent, "11361");
        } else if (id == R.id.m_list_3) {
            launchCreater(intent, "11363");
        } else if (id == R.id.m_list_4) {
            launchCreater(intent, "11389");
        } else if (id == R.id.m_list_5) {
            launchCreater(intent, "11360");
        } else if (id == R.id.m_list_6) {
            launchCreater(intent, "11390");
        } else if (id == R.id.m_more_tv) {
            intent.setClass(this, MainActivity.class);
            intent.putExtra("index", 2);
            intent.putExtra("showView", 0);
            startActivity(intent);
            UmengUtil.enterEvent("年终专题", "跳转至，助手");
        }
    }

    /**
     * The ids 0 to 2 here are the values the item click handler in initView switches on, so they
     * must stay in step with it.
     */
    public List<TextBean> buildTopics() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "年会策划方案", R.mipmap.icon_year_end_hot_nhchfa));
        list.add(new TextBean(1, "年终旅游规划", R.mipmap.icon_year_end_hot_nzlygh));
        list.add(new TextBean(2, "新年大厨食谱", R.mipmap.icon_year_end_hot_xndcsp));
        return list;
    }

    /**
     * Reads title, promptId and creaters from the SortRepository entry for sortId. creaters is
     * cast to Serializable for the extra, so the stored list must be Serializable or the cast
     * throws.
     */
    private void launchCreater(Intent intent, String sortId) {
        SortInfo infos = SortRepository.getInstance().getSortInfo(sortId);
        intent.setClass(YearEndTopicActivity.this, CreaterActivity.class);
        intent.putExtra("title", infos.title);
        intent.putExtra("promptId", infos.promptId);
        intent.putExtra("creaters", (Serializable) infos.creaters);
        // The event is logged with the entry's title, just before the screen starts.
        UmengUtil.enterEvent("年终专题", infos.title);
        startActivity(intent);
    }
}
